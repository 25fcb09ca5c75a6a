package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDefaultGamesSdkHomePage {
  companion object {
    /**
     * Implements two interfaces, one being the shared PinotSectionListPage instance from
     * PinotSectionListPage.
     */
    val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkHomePage").interfaces(listOf(
        Node.type,
        PinotSectionListPage.type)).build()

  }
}
