package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.SocialNetworkApi;

/**
 * addHandler and removeHandler take the same SocialEventHandler type, so they pair up by callback.
 */
public interface SocialClient {
    void addHandler(SocialEventHandler callback);

    SocialDbServiceApi getDbService();

    SocialNetworkApi getNetwork();

    boolean isActive();

    boolean isConnected();

    boolean isReady();

    void removeHandler(SocialEventHandler callback);
}
