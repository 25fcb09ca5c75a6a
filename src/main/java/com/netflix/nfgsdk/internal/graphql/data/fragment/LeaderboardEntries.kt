/*
 * Holds one page of leaderboard results: pageInfo plus a list of edges, each node keeping its
 * __typename beside its entry data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo }
 * edges { node { __typename ...leaderboardEntry } } }
 */
public data class LeaderboardEntries(
  public val pageInfo: PageInfo,
  public val edges: List<Edge>,
) : Fragment.Data {
  /**
   * pageInfo names the separate PageInfo fragment by its full path, since this nested class has
   * the same simple name.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo,
  )

  public data class Edge(
    public val node: Node,
  )

  public data class Node(
    public val __typename: String,
    public val leaderboardEntry: LeaderboardEntry,
  )
}
