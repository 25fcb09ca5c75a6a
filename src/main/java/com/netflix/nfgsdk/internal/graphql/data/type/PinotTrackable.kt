/*
 * Declares the PinotTrackable GraphQL interface type as a companion value, built once and shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotTrackable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotTrackable").build()
  }
}
