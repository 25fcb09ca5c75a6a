/*
 * Names the area an error came from, one constant per service or subsystem.
 */
package com.netflix.cl.model.game;

public enum ErrorType {
    achievementsApi,
    appStore,
    auth,
    cloudSave,
    config,
    drm,
    identity,
    internalServer,
    kids,
    leaderboardApi,
    network,
    profile,
    socialApi,
    statsApi
}
