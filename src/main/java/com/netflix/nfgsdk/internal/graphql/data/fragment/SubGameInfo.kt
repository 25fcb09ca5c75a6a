package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class SubGameInfo(
  val subGame: SubGame?,
) : Fragment.Data {
  /**
   * Overrides the data-class default, so logs print SubGameInfo instead of this class name.
   */
  override fun toString(): String = "SubGameInfo(subGame=$subGame)"

  data class SubGame(
    val universalLinkUri: String?,
    val displaySubtitle: String?,
  )
}
