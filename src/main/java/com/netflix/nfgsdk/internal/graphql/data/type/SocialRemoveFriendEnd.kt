package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialRemoveFriendEnd {

  companion object {
    /**
     * Schema object PinotMessagingCustomUrlButtonSectionTreatment, with the same two interfaces as
     * SocialPresentActionSheetStart.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingCustomUrlButtonSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type, SocialNotificationBaseEvent.type)).build()
  }
}
