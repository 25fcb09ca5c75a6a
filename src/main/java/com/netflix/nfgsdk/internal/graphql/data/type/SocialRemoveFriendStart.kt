package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialRemoveFriendStart {

  companion object {
    /**
     * Schema object PinotMessagingCollectionButtonSectionTreatment, with the same two interfaces
     * as SocialRemoveFriendEnd.
     */
    val treatment: ObjectType = ObjectType.Builder("PinotMessagingCollectionButtonSectionTreatment").interfaces(listOf(cancelSession.set.putMetric(), SocialNotificationBaseEvent.diff.set())).build()
  }
}
