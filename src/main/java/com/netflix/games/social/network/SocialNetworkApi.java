/*
 * Declares the network calls behind social features, answering with server-side
 * SocialPlayerServerEntry values, local SocialPlayerEntry lists, or friendship records typed by
 * the NgpFriendshipFriendsQuery result.
 */
package com.netflix.games.social.network;

import com.netflix.games.NetflixResult;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient;
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every call except subscribe suspends and wraps its value in NetflixResult. subscribe instead
 * registers a GraphQLClient.
 */
public interface SocialNetworkApi {
    Object fetchByName(String name, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> $completion);

    Object fetchFeed(String first, String second, String third, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> $completion);

    Object fetchList(String id, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> $completion);

    /**
     * fetchOne returns a single entry, not a list, for an appId and playerId pair.
     */
    Object fetchOne(String appId, String playerId, Continuation<? super NetflixResult<SocialPlayerServerEntry>> $completion);

    /**
     * fetchPlayers and syncPlayers share one signature, taking and returning SocialPlayerEntry
     * lists, so the compiler cannot catch one being called in place of the other.
     */
    Object fetchPlayers(List<SocialPlayerEntry> players, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> $completion);

    Object syncPlayers(List<SocialPlayerEntry> players, Continuation<? super NetflixResult<List<SocialPlayerEntry>>> $completion);

    Object query(String key, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> $completion);

    /**
     * load takes no arguments and returns friendships as NgpFriendshipFriendsQuery.Friendship
     * values rather than SocialPlayerServerEntry.
     */
    Object load(Continuation<? super NetflixResult<List<NgpFriendshipFriendsQuery.Friendship>>> $completion);

    Object post(String first, String second, Continuation<? super NetflixResult<SocialPlayerServerEntry>> $completion);

    Object search(String first, String second, Continuation<? super NetflixResult<List<SocialPlayerServerEntry>>> $completion);

    void subscribe(GraphQLClient listener);
}
