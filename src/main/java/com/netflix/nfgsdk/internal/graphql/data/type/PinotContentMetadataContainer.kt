/*
 * Declares the PinotContentMetadataContainer GraphQL interface type as one shared companion value,
 * built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotContentMetadataContainer {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()
  }
}
