/*
 * Describes schema object NGPSSOLoginFailure, whose schema name matches the class name and which
 * lists no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSSOLoginFailure {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPSSOLoginFailure").build()

    val type: ObjectType get() = typeValue
  }
}
