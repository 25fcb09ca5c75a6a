/*
 * Describes schema object NGPLeaderboard_NotFoundError, declaring no interfaces; type always
 * returns the instance built once at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPLeaderboardNotFoundError {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError").build()

    val type: ObjectType get() = typeValue
  }
}
