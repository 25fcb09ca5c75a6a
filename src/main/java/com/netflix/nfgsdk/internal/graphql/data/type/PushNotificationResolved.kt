package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PushNotificationResolved {
  companion object {
    /**
     * Only two interfaces, the same pair RegisterForPushNotifications declares.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotCharacterCircleEntityTreatment").interfaces(listOf(reportOnStartSession.type,
      WebViewPresentation.type)).build()
  }
}
