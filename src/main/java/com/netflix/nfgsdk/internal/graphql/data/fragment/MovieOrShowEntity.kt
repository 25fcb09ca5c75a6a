/*
 * Apollo fragment data pairing a __typename with a nullable VideoSummaryData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class MovieOrShowEntity(
  public val __typename: String,
  public val videoSummaryData: VideoSummaryData?,
) : Fragment.Data
