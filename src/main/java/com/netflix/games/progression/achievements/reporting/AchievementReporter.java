/*
 * Declares the reporting calls for achievements, each returning void and taking a game id plus
 * event details such as an AchievementLogContext, AchievementMetadata, id lists or a count. Two
 * static helpers fill the optional arguments of report and updateAll with null, or with zero for
 * the ordinal, so callers pass only the core values.
 */
package com.netflix.games.progression.achievements.reporting;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.games.progression.achievements.Achievement;
import com.netflix.games.progression.achievements.AchievementLogContext;

import java.util.List;

public interface AchievementReporter {
    void sendNotification(String gameId, NotificationSource source, List<String> ids, AchievementMetadata gameTraits);

    /**
     * reportWithDefaults below always supplies ordinal 0 and null for variant and gameTraits, so
     * implementations of report must accept those nulls.
     */
    void report(String gameId, String variant, AchievementLogContext logBlob, String actionTargetId, int ordinal, boolean visibleOrUnlocked, AchievementMetadata gameTraits);

    void record(AchievementLogContext log, String gameId, int count, AchievementMetadata gameTraits, String status, String achievementId);

    void remove(String id);

    void log(String gameId, String errorMessage);

    void update(String gameId, AchievementLogContext logBlob, boolean visibleOrUnlocked);

    void clear(String className);

    /**
     * Unlike report, the variant here is a typed AchievementActionType, and an error Throwable
     * travels with the action.
     */
    void recordAction(AchievementLogContext log, AchievementActionType variant, int ordinal, String gameId, Throwable error, String actionTargetId);

    void track(int count, String gameId, List<String> ids, AchievementMetadata gameTraits, String achievementId);

    void updateAll(String gameId, String variant, AchievementLogContext log, List<Achievement> achievements, boolean anchorAlwaysVisible, AchievementMetadata gameTraits);

    // Reports without variant or metadata and with ordinal 0.
    static void reportWithDefaults(AchievementReporter achievementReporter, String gameId, AchievementLogContext logBlob, String actionTargetId, boolean visibleOrUnlocked) {
        achievementReporter.report(gameId, null, logBlob, actionTargetId, 0, visibleOrUnlocked, null);
    }

    // Updates without variant or metadata.
    static void updateAllWithDefaults(AchievementReporter achievementReporter, String gameId, AchievementLogContext logBlob, List achievements, boolean anchorAlwaysVisible) {
        // achievements arrives as a raw List and is handed unchanged to updateAll, which expects
        // List<Achievement>, so callers must pass only Achievement elements.
        achievementReporter.updateAll(gameId, null, logBlob, achievements, anchorAlwaysVisible, null);
    }
}
