package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TaglineMessage {

  companion object {
    /**
     * Schema object TaglineMessage. Its interface is shown by no document or possibleTypes list, so
     * none is declared here.
     */
    val type: ObjectType = ObjectType.Builder("TaglineMessage").build()
  }
}
