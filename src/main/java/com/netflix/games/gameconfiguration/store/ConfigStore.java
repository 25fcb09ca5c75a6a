/*
 * Suspending load of configuration text using a header map, returned as a NetflixResult of String.
 */
package com.netflix.games.gameconfiguration.store;

import com.netflix.games.NetflixResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ConfigStore {
    Object loadConfig(Map<String, String> headers, Continuation<? super NetflixResult<String>> continuation);
}
