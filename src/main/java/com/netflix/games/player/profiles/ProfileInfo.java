/*
 * Profile id and name, each returned wrapped in a NetflixResult.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface ProfileInfo {
    NetflixResult<String> getProfileId();
    NetflixResult<String> getProfileName();
}
