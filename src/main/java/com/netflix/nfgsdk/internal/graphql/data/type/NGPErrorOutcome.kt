/*
 * Holds one shared InterfaceType descriptor named NGPErrorOutcome, built once with no further
 * settings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class NGPErrorOutcome {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()

  }
}
