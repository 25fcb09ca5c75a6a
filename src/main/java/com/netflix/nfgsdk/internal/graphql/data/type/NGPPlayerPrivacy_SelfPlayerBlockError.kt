package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Describes error object NGPPlayerPrivacy_SelfPlayerBlockError, built with no interfaces.
 */
class NGPPlayerPrivacy_SelfPlayerBlockError {
  companion object {
    /**
     * Contains error objects relevant for privacy operations.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_SelfPlayerBlockError").build()
  }
}
