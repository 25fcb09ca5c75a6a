/*
 * Declares the events dispatched as social operations progress: plain string notifications, player
 * entry lists, presence changes, and NetflixResult outcomes of presence, profile and id lookups
 * passed with a long and a key. Four static helpers call the long-form dispatchers with null for
 * their trailing arguments.
 */
package com.netflix.games.social.reporting;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;
import com.netflix.games.social.PresenceInfoResult;
import com.netflix.games.social.PresenceStatus;
import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.List;
import java.util.Map;

public interface SocialEventDispatcher {
    void dispatchClear(String updates);

    void dispatchEntries(String updates, List<SocialPlayerEntry> list);

    /**
     * dispatchFailure, dispatchLater and dispatchRetry share one parameter list, a long, a key, a
     * formName and a com.netflix.games.Error, which lets the helpers below build them the same
     * way; the Error type is written in full because an unqualified Error would mean
     * java.lang.Error.
     */
    void dispatchFailure(long lastScoresMapRef, String key, String formName, com.netflix.games.Error handle);

    void dispatchInit(String updates);

    void dispatchLater(long lastScoresMapRef, String key, String formName, com.netflix.games.Error handle);

    void dispatchPair(String key, String formName);

    void dispatchPresence(String updates, PresenceStatus presence);

    void dispatchPresenceResult(NetflixResult<Map<String, PresenceInfoResult>> updates, long lastScoresMapRef, String key);

    void dispatchProfileResult(NetflixResult<List<Profile>> updates, long lastScoresMapRef, String key);

    /**
     * dispatchProfiles and dispatchProfileResult take the same argument types, so only the method
     * name tells the two events apart.
     */
    void dispatchProfiles(NetflixResult<List<Profile>> updates, long lastScoresMapRef, String key);

    void dispatchRemove(String updates);

    void dispatchRetry(long lastScoresMapRef, String key, String formName, com.netflix.games.Error handle);

    void dispatchSend(String updates);

    void dispatchSendTo(String key, String formName);

    void dispatchStart(String updates);

    void dispatchStartWith(String key, String formName);

    void dispatchUpdate(String updates, String outputFileUri);

    void dispatchIdResult(String key, NetflixResult<String> formName, long metric, String handle, String limit);

    void dispatchBatch(List<String> updates, String outputFileUri);

    void dispatchValidate(String updates);

    // Dispatches the id result without the trailing argument.
    static void dispatchIdResultWithDefaults(SocialEventDispatcher socialEventDispatcher, String key, NetflixResult formName, long metric, String handle) {
        socialEventDispatcher.dispatchIdResult(key, formName, metric, handle, null);
    }

    static void dispatchLaterWithDefaults(SocialEventDispatcher socialEventDispatcher, long lastScoresMapRef, String key) {
        // formName and handle are passed as null, so dispatchLater implementations must accept a
        // missing Error.
        socialEventDispatcher.dispatchLater(lastScoresMapRef, key, null, null);
    }

    static void dispatchRetryWithDefaults(SocialEventDispatcher socialEventDispatcher, long lastScoresMapRef, String key) {
        // As with dispatchLater, a null formName and Error reach dispatchRetry.
        socialEventDispatcher.dispatchRetry(lastScoresMapRef, key, null, null);
    }

    static void dispatchFailureWithDefaults(SocialEventDispatcher socialEventDispatcher, long lastScoresMapRef, String key) {
        // dispatchFailure likewise receives null for formName and the Error.
        socialEventDispatcher.dispatchFailure(lastScoresMapRef, key, null, null);
    }
}
