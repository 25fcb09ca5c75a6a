/*
 * Mixes suspending calls (access info, token, parental gate, refresh, current access) with
 * synchronous ones that return NetflixResult directly; events arrive both as a Flow of AccessEvent
 * and through EventHandlers added and removed by hand.
 */
package com.netflix.games.player.access;

import android.app.Activity;

import com.netflix.games.NetflixResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Access to the player's account information and related events.
 */
public interface PlayerAccess {
    Object getAccessInfo(boolean forceRefresh, Continuation<? super NetflixResult<PlayerAccessInfo>> continuation);
    Object fetchToken(Continuation<? super NetflixResult<String>> continuation);
    NetflixResult<PlayerTransferInfo> getTransferInfo();
    Flow<AccessEvent> accessEvents();
    Object checkParentalGate(Continuation<? super NetflixResult<ParentalGateResult>> continuation);
    /**
     * checkPermissions and sendLocation are the only members taking an Activity, and both answer
     * synchronously.
     */
    NetflixResult<Unit> checkPermissions(Activity activity);
    void reset();
    void removeEventHandler(EventHandler eventHandler);
    NetflixResult<Unit> sendLocation(Activity activity, Location location);
    void addEventHandler(EventHandler eventHandler);
    Object refreshAccess(Continuation<? super Unit> continuation);

    Object getCurrentAccess(Continuation<? super AccessEvent> continuation);
}
