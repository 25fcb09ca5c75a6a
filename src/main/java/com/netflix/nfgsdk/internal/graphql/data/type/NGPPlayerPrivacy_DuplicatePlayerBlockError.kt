/*
 * Names a GraphQL error object type for Apollo; unlike the NGPProgress errors, it implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacy_DuplicatePlayerBlockError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_DuplicatePlayerBlockError").build()
  }
}
