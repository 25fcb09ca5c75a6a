package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSectionLoggingData {

  companion object {
    /**
     * Schema object PinotSectionLoggingData, built without any interfaces.
     */
    val type: ObjectType = ObjectType.Builder("PinotSectionLoggingData").build()
  }
}
