package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStart {
  companion object {
    /**
     * Implements three interfaces: the one shared with ApiBase, plus the pair ApiError uses.
     */
    val type: ObjectType = ObjectType.Builder("PinotCreatorHomeEntityTreatment").interfaces(listOf(
        Node.type,
        reportOnStartSession.type,
        WebViewPresentation.type)).build()

  }
}
