/*
 * Declares the NGPPlayer_SuggestHandleThottledError object type descriptor; the name string must
 * match the schema type name exactly.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SuggestHandleThottledErrorType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPPlayer_SuggestHandleThottledError").build()
  }
}
