package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialPresentActionSheetStart {

  companion object {
    /**
     * Schema object PinotMessagingContentBlockSectionTreatment, implementing two interfaces.
     */
    val treatment: ObjectType = ObjectType.Builder("PinotMessagingContentBlockSectionTreatment").interfaces(listOf(cancelSession.set.putMetric(), SocialNotificationBaseEvent.diff.set())).build()
  }
}
