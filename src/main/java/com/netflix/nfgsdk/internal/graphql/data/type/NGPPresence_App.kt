package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes object NGPPresence_App, built with no interfaces.
 */
class NGPPresence_App {
  companion object {
    /**
     * Defines the NGP App types.
     */
    val type: ObjectType = ObjectType.Builder("NGPPresence_App").build()
  }
}
