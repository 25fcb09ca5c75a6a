/*
 * Apollo descriptor for a GraphQL interface type that
 * AB70657_PinotStandardSpotlightEntityTreatment lists among its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotButtonContainer {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotButtonContainer").build()
  }
}
