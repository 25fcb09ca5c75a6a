package com.netflix.games.progression.achievements.requests

import com.apollographql.apollo.api.Query
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery

/** A query with a request id that may be absent. */
internal suspend fun <Q : Query.Data> GraphQLClient.query(query: Query<Q>, tag: String, label: String?) = query(query, tag, label.orEmpty())

/** The `Achievements` answer under the names [RequestAchievements] reads it by. */
internal val AchievementsQuery.Data.achievements get() = ngpAchievements

internal val AchievementsQuery.NgpAchievement.achievementDetails: AchievementDetails
    get() = AchievementDetails(achievement.name, AchievementVariant(achievement.status.achievementStatus), achievement.definition?.achievementDefinition?.let {
        AchievementDisplay(it.title, it.lockedDescription, it.lockedIconUrl?.toString(), it.lockedIconUrl, it.unlockedIconUrl,
            achievement.status.achievementStatus.onNGPAchievement_Unlocked?.unlockedAt, null)
    })

/** One achievement: its id, its status (the variant) and what the player sees of it. */
internal class AchievementDetails(val id: String, variant: AchievementVariant, display: AchievementDisplay?) {
    val definition = Definition(variant)
    val content = display?.let(::Content)

    class Definition(val achievementVariant: AchievementVariant)

    class Content(val achievementDisplay: AchievementDisplay)
}

/** A locked achievement (no progress or goal is sent) or an unlocked one. */
internal class AchievementVariant(status: com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementStatus) {
    val __typename = status.__typename
    val onProgressAchievement = Progress(null, null)
    val onUnlockAchievement = Unlock(status.onNGPAchievement_Unlocked?.let { true })

    class Progress(val progress: Any?, val goal: Any?)

    class Unlock(val isUnlocked: Boolean?)
}

internal class AchievementDisplay(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val lockedImageUrl: Any?,
    val unlockedImageUrl: Any?,
    val unlockedAt: Any?,
    val points: Int?,
)
