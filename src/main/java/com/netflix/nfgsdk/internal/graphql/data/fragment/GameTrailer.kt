package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * fragment GameTrailer on Game { gameId recommendedTrailer: promoVideo(context: { uiContext: BROWSE } )
 * { video { __typename videoId ... on Viewable { runtimeSec } artwork(params: $imageParamsForGamesTrailerStillImage)
 * { url key } } } }
 */
public data class GameTrailer(
  public val gameId: Int,
  public val recommendedTrailer: RecommendedTrailer?,
) : Fragment.Data {
  public data class RecommendedTrailer(
    public val video: Video?,
  )

  public data class Video(
    public val __typename: String,
    public val videoId: Int,
    public val onViewable: OnViewable?,
    public val artwork: Artwork?,
  )

  public data class OnViewable(
    public val runtimeSec: Int?,
  )

  public data class Artwork(
    public val url: String?,
    public val key: String?,
  )
}
