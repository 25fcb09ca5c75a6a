package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Element type of `notifications` in NGPSocial_AcknowledgeNotificationSuccess (acknowledgeFriend
 * selects `notifications { readAt }`).
 */
class NGPSocialNotification {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "NGPSocial_Notification").build()
  }
}
