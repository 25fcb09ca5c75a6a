/*
 * Immutable result type implementing Apollo's Fragment.Data; only title, tags and each tag's
 * displayName may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class GameSummary(
    val __typename: String,
    val gameId: Int,
    val unifiedEntityId: String,
    val title: String?,
    val tags: List<Tag?>?,
    val gameContentAdvisory: GameContentAdvisory,
    val subGameInfo: SubGameInfo,
) : Fragment.Data {
    data class Tag(
        val displayName: String?,
    )
}
