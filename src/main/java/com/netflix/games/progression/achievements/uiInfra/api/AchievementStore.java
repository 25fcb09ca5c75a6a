package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The observe methods return Flows for the caller to collect. Load, save and clear are suspend
 * functions that complete through the continuation.
 */
public interface AchievementStore {
    Flow<Integer> observeCount(String sessionId);

    Flow<Integer> observeTotal(String sessionId);

    Flow<List<AchievementEntry>> observeEntries(String gradientId, AchievementFilter options);

    Object loadEntries(String gradientId, Continuation<? super List<AchievementEntry>> $completion);

    Object saveEntries(List<AchievementEntry> entries, Continuation<? super Unit> $completion);

    Object clearProgress(String id, Continuation<? super Unit> $completion);
}
