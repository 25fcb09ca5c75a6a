/*
 * Describes schema interface PinotBaseAction, which extends PinotTrackable, so any object
 * implementing it must also implement PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PinotBaseAction {
  companion object {
    private val typeValue: InterfaceType = InterfaceType.Builder("PinotBaseAction")
        .interfaces(
        listOf(PinotTrackable.type)
      )
        .build()

    val type: InterfaceType get() = typeValue
  }
}
