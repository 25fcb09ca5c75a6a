/*
 * Registers with FCM using credentials, reports whether it is enabled, initializes with a context,
 * and fetches a token, each result wrapped in Outcome.
 */
package com.netflix.fcm;

import android.content.Context;

import com.netflix.games.internal.Outcome;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface for FCM operations
 */
public interface FcmRegistrar {
    Outcome<Unit> register(Context context, FirebaseCredentials credentials);
    boolean isEnabled();
    Outcome<Unit> initialize(Context context);

    /**
     * Only the token fetch suspends; the Object return holds either the Outcome or the suspension
     * marker.
     */
    Object fetchToken(Continuation<? super Outcome<String>> continuation);
}
