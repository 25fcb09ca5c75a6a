package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterForPushNotifications {
  companion object {
    /**
     * Same interface pair as PushNotificationResolved; only the schema name differs.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(listOf(reportOnStartSession.type,
      WebViewPresentation.type)).build()
  }
}
