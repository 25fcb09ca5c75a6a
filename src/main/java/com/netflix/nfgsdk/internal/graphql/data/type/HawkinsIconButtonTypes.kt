/*
 * Exposes the Apollo ObjectType for AB74220_PinotHawkinsIconButton, created once in the companion
 * object and read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class HawkinsIconButtonTypes {
  companion object {
    private val hawkinsIconButtonDefinition =
        ObjectType.Builder("AB74220_PinotHawkinsIconButton").build()

    val type: ObjectType get() = hawkinsIconButtonDefinition
  }
}
