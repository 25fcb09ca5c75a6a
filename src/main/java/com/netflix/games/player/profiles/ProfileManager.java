/*
 * Switches the active profile by id and reports the current profile.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

public interface ProfileManager {
    void switchProfile(String profileId);
    NetflixResult<CurrentProfile> getCurrentProfile();
}
