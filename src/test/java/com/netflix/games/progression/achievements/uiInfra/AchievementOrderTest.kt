/*
 * Checks the natural order of uiInfra Achievement through sorted(). Unlocked entries come before
 * locked ones, newest unlock first, with an undated unlock after the dated ones. Shown locked
 * entries follow by title, and hidden ones come last.
 */
package com.netflix.games.progression.achievements.uiInfra

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class AchievementOrderTest {
    private fun achievement(id: String, title: String, status: AchievementStatus) =
        Achievement(id, title, "", null, status)

    @Test
    fun newestUnlocksComeFirstThenShownLockedThenHidden() {
        // old and new share title Z, so only their dates order them, even though their second
        // Unlocked arguments differ; lockedA and lockedB differ only in title; the hidden entry's
        // title A does not lift it.
        val list = listOf(
            achievement("hidden", "A", AchievementStatus.Locked(hidden = true)),
            achievement("lockedB", "B", AchievementStatus.Locked()),
            achievement("lockedA", "A", AchievementStatus.Locked()),
            achievement("undated", "A", AchievementStatus.Unlocked(null, true)),
            achievement("old", "Z", AchievementStatus.Unlocked(Date(1_000), true)),
            achievement("new", "Z", AchievementStatus.Unlocked(Date(2_000), false)),
        )

        assertEquals(listOf("new", "old", "undated", "lockedA", "lockedB", "hidden"), list.sorted().map { it.achievementId })
    }
}
