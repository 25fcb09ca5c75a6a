/*
 * Describes schema object NGP_GameSunset with no interfaces, exposed through a single cached
 * ObjectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPGameSunset {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGP_GameSunset").build()

    val type: ObjectType get() = typeValue
  }
}
