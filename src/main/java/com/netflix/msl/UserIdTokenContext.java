package com.netflix.msl;

import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.UserIdToken;

/**
 * The signed-in user's MSL identity as the store last knew it: the user ID with the newest master
 * token and the user ID token stored for that user.
 */
public final class UserIdTokenContext {
    public final String userId;
    public final MasterToken masterToken;
    public final UserIdToken userIdToken;

    public UserIdTokenContext(final String userId, final MasterToken masterToken, final UserIdToken userIdToken) {
        this.userId = userId;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
    }
}
