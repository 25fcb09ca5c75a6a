/*
 * Immutable result of the video summary fragment, built by VideoSummaryDataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class VideoSummaryData(
  val __typename: String,
  val videoId: Int,
  val unifiedEntityId: String,
  val title: String?,
) : Fragment.Data
