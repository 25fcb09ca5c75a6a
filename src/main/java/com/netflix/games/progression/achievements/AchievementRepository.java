/*
 * Declares suspending access to achievement data: refresh completes with Unit, loadState yields an
 * AchievementState, and fetchStatus yields the AchievementStatus for one id.
 */
package com.netflix.games.progression.achievements;

import com.netflix.games.progression.achievements.db.AchievementState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AchievementRepository {
    Object refresh(Continuation<? super Unit> $completion);

    Object loadState(Continuation<? super AchievementState> $completion);

    Object fetchStatus(String id2, Continuation<? super AchievementStatus> $completion);
}
