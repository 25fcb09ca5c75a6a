/*
 * Builds one InterfaceType named PinotUnifiedEntityContainer once and hands out that same instance
 * through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotUnifiedEntityContainer {
  companion object {
    private val objectType: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityContainer").build()

    val type: InterfaceType get() = objectType
  }
}
