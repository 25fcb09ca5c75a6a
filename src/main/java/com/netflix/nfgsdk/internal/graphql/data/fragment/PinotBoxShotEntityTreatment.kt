/*
 * Holds a GraphQL fragment result: an optional unified entity and optional contextual artwork,
 * whose vertical artwork carries a BasicImage beside its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotBoxShotEntityTreatment(
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
    data class UnifiedEntity(
        val __typename: String,
        val movieOrShowEntity: MovieOrShowEntity
    )

    data class ContextualArtwork(
        val verticalArtwork: VerticalArtwork?
    )

    data class VerticalArtwork(
        val __typename: String,
        val basicImage: BasicImage
    )
}
