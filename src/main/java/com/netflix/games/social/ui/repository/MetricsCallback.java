/*
 * Kotlin suspend calls as seen from Java: each method takes a Continuation and returns Object,
 * which is either the result or a suspension marker.
 */
package com.netflix.games.social.ui.repository;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.ui.models.SocialPlayer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MetricsCallback {

    Object fetchMetric(String key, Continuation<? super NetflixResult<SocialPlayer>> continuation);

    Object refresh(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);
}
