/*
 * Config load callbacks: failure or success with result, time and key, plus removal by key.
 */
package com.netflix.games.gameconfiguration.listeners;

import com.netflix.games.NetflixResult;

public interface ConfigListener {
    void onFailure(NetflixResult<String> result, long time, String key);
    void onSuccess(NetflixResult<String> result, long time, String key);
    void onRemoved(String key);
}
