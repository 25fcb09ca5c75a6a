/*
 * Describes schema object NGPVendPlayerAuthorizationCodeError, which declares no interfaces and is
 * exposed as one shared ObjectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPVendPlayerAuthorizationCodeError {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()

    val type: ObjectType get() = typeValue
  }
}
