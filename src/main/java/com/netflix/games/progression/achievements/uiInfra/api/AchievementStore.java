/*
 * Declares storage of achievement entries: observeCountByStatus and observeEntryCount stream
 * integers for a sessionId, observeEntries streams entries for a gradientId under an
 * AchievementFilter, and suspending calls load entries, sync a list, or log by one id.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AchievementStore {
    Flow<Integer> observeCountByStatus(String sessionId);

    Flow<Integer> observeEntryCount(String sessionId);

    Flow<List<AchievementEntry>> observeEntries(String gradientId, AchievementFilter options);

    Object getProfileEntries(String gradientId, Continuation<? super List<AchievementEntry>> $completion);

    Object syncEntries(List<AchievementEntry> entries, Continuation<? super Unit> $completion);

    Object logEntries(String id, Continuation<? super Unit> $completion);
}
