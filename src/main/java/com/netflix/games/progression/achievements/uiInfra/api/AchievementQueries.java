/*
 * Declares read and write access to stored achievement entries: three Flow streams carry filtered
 * entries, counts or all entries, and two suspending calls load every entry once or mark a list of
 * ids.
 */
package com.netflix.games.progression.achievements.uiInfra.api;

import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface AchievementQueries {
    Flow<List<AchievementEntry>> observeFiltered(AchievementFilter filter);

    Flow<AchievementCount> observeCounts();

    Flow<List<AchievementEntry>> observeAll();

    Object loadAll(Continuation<? super List<AchievementEntry>> $completion);

    Object markAll(List<String> ids, Continuation<? super Unit> $completion);
}
