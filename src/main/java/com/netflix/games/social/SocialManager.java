/*
 * Declares the social operations a game can call: adding and removing a SocialEventHandler
 * listener, suspending block, unblock and send-request actions that complete with Unit, and
 * suspending lookups whose results arrive wrapped in NetflixResult, namely an id for a userId,
 * presence per player id, and profile lists from either fetchProfiles or loadProfiles.
 */
package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SocialManager {
    void addListener(SocialEventHandler callback);

    Object blockUser(String playerId, Continuation<? super Unit> $completion);

    Object fetchId(String userId, Continuation<? super NetflixResult<String>> $completion);

    Object fetchPresence(List<String> playerIds, Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> $completion);

    Object fetchProfiles(Continuation<? super NetflixResult<List<Profile>>> $completion);

    Object loadProfiles(Continuation<? super NetflixResult<List<Profile>>> $completion);

    void removeListener(SocialEventHandler callback);

    Object sendRequest(String playerId, Continuation<? super Unit> $completion);

    Object unblockUser(String playerId, Continuation<? super Unit> $completion);
}
