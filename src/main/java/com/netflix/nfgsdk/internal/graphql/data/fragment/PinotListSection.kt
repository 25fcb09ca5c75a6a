/*
 * Holds a fragment result with optional entities, whose __typename sits beside a
 * PinotEntityConnection read from one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotListSection(
  val entities: Entities?
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection
  ) {
    companion object {
      const val VERSION = 8
    }
  }
}
