/*
 * Suspending profile lookups: the current id, a name by profile id, and a batch by a set of keys
 * that returns a map keyed by string.
 */
package com.netflix.games.player.profiles;

import com.netflix.games.NetflixResult;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {
    Object fetchCurrentId(Continuation<? super NetflixResult<String>> continuation);
    Object fetchProfileName(String profileId, Continuation<? super NetflixResult<String>> continuation);
    /**
     * Listeners are added and removed synchronously, apart from the suspending fetches.
     */
    void removeListener(ProfileEventHandler profileEventHandler);
    void addListener(ProfileEventHandler profileEventHandler);
    Object fetchProfiles(Set<ProfileKey> keys, Continuation<? super NetflixResult<Map<String, ProfileResult>>> continuation);
}
