package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient;

/**
 * addEventHandler and removeEventHandler take the same SocialEventHandler type, so they pair up by callback.
 */
public interface SocialClient {
    void addEventHandler(SocialEventHandler callback);

    SocialDbServiceApi socialDb();

    GraphQLClient networkClient();

    boolean isSocialEnabled();

    boolean isBlockEnabled();

    boolean isReportEnabled();

    void removeEventHandler(SocialEventHandler callback);
}
