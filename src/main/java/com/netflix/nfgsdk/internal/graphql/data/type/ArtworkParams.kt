package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Unset fields stay Optional.Absent and are left out of the request, unlike
 * Optional.Present(null), which sends an explicit null.
 */
data class ArtworkParams(
    val artworkType: Optional<ArtworkType> = Optional.Absent,
    val format: Optional<ImageFormat> = Optional.Absent,
    val formats: Optional<List<ImageFormat>> = Optional.Absent,
    val dimension: Optional<ArtworkDimension> = Optional.Absent,
    val features: Optional<CachePolicy> = Optional.Absent
)
