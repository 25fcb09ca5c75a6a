package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.mediaclient.Log

/** Logs what became of each unlock the queue sent. */
internal class UnlockEventLogger {
    fun logUnlockEvent(numericId: Long?, status: String, ids: List<String>, metadata: AchievementMetadata?, traceId: String?) {
        Log.d("nf_achievement_unlock", "unlock $ids (#$numericId): $status, trace $traceId")
    }
}
