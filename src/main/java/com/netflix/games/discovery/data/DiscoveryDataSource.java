/*
 * Suspending GraphQL-backed lookups: a game detail by numeric id and source, saving an item by id,
 * type and context (answered with ProfileFields), billboard data, and menu-page data, each
 * returned as a generated query type.
 */
package com.netflix.games.discovery.data;

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient;
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery;
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery;
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery;
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields;
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory;

import kotlin.coroutines.Continuation;

public interface DiscoveryDataSource {
    Object fetchGame(int id, String source, Continuation<? super PinotGameDetailPageQuery.Game> continuation);
    Object saveItem(String id, String type, String context, Continuation<? super ProfileFields> continuation);
    Object fetchConfig(Continuation<? super CurrentGameBillboardQuery.Data> continuation);
    Object fetchStatus(String id, String type, String context, Continuation<? super PinotGamesSdkMenuPageNewQuery.Data> continuation);
    /**
     * Receives the GraphQLClient and ArtworkParamsFactory as plain arguments and does not suspend;
     * the interface itself does not enforce calling it before the fetches.
     */
    void register(GraphQLClient client, ArtworkParamsFactory engine);
}
