/*
 * present suspends on a ShareModalConfig and completes with Unit once it resumes.
 */
package com.netflix.games.sharing.modal;

import com.netflix.games.sharing.ShareModalConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShareModalPresenter {
    Object present(ShareModalConfig gameScore, Continuation<? super Unit> $completion);
}
