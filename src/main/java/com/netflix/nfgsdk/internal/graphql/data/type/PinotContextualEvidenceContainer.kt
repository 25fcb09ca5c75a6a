/*
 * Exposes the PinotContextualEvidenceContainer GraphQL interface type through a companion value
 * built a single time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotContextualEvidenceContainer {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotContextualEvidenceContainer").build()
  }
}
