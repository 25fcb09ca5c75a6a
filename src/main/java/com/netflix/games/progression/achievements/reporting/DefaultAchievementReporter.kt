/*
 * Every reporter method builds a short message and passes it to log(), which writes one debug line
 * under TAG. Nothing is stored or sent anywhere else. Parameters that a message does not mention,
 * such as logBlob, context and gameTraits, have no effect.
 */
package com.netflix.games.progression.achievements.reporting

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementLogContext
import com.netflix.mediaclient.Log

/** The achievement service's reports, written to the log. */
internal class DefaultAchievementReporter : AchievementReporter {
    /**
     * The source and the ids list appear through their toString output.
     */
    override fun sendNotification(gameId: String, source: NotificationSource, ids: List<String>, gameTraits: AchievementMetadata?) =
        log(gameId, "notification from $source for $ids")

    /**
     * For example, variant "x", target "a1", ordinal 2 and true give "x a1 #2 unlocked: true". A
     * null variant prints as "null".
     */
    override fun report(gameId: String, variant: String?, logBlob: AchievementLogContext, actionTargetId: String, ordinal: Int, visibleOrUnlocked: Boolean, gameTraits: AchievementMetadata?) =
        log(gameId, "$variant $actionTargetId #$ordinal unlocked: $visibleOrUnlocked")

    /**
     * This gives, for example, "a1: sent (3)" for id a1, status sent and count 3.
     */
    override fun record(context: AchievementLogContext, gameId: String, count: Int, gameTraits: AchievementMetadata?, status: String, achievementId: String) =
        log(gameId, "$achievementId: $status ($count)")

    /**
     * The removed id takes the game-id place in the line.
     */
    override fun remove(id: String) = log(id, "removed")

    /**
     * Each message funnels here and comes out as "gameId: message".
     */
    override fun log(gameId: String, errorMessage: String) {
        Log.d(TAG, "$gameId: $errorMessage")
    }

    /**
     * Only the flag is logged. logBlob is not read.
     */
    override fun update(gameId: String, logBlob: AchievementLogContext, visibleOrUnlocked: Boolean) = log(gameId, "unlocked: $visibleOrUnlocked")

    /**
     * The class name takes the game-id place.
     */
    override fun clear(className: String) = log(className, "cleared")

    /**
     * A null error, or an error whose message is null, prints "OK".
     */
    override fun recordAction(context: AchievementLogContext, variant: AchievementActionType, ordinal: Int, gameId: String, error: Throwable?, actionTargetId: String) =
        log(gameId, "$variant $actionTargetId #$ordinal: ${error?.message ?: "OK"}")

    /**
     * achievementId is printed ahead of the whole ids list, followed by the count.
     */
    override fun track(count: Int, gameId: String, ids: List<String>, gameTraits: AchievementMetadata?, achievementId: String) =
        log(gameId, "$achievementId of $ids ($count)")

    /**
     * Only the number of achievements is logged, not the achievements themselves.
     */
    override fun updateAll(gameId: String, variant: String?, context: AchievementLogContext, achievements: List<Achievement>, anchorAlwaysVisible: Boolean, gameTraits: AchievementMetadata?) =
        log(gameId, "$variant: ${achievements.size} achievements")

    private companion object {
        // Every line from this reporter is logged under this tag.
        const val TAG = "nf_achievement_reporter"
    }
}
