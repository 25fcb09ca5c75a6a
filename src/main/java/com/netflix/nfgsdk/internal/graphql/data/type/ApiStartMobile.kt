package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
  companion object {
    /**
     * Adds a second interface to the one ApiEnd and AppStateChanged implement.
     */
    val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
        .interfaces(listOf(PinotBaseSectionTreatmentType.type,
        SocialNotificationBaseEvent.type)).build()

  }
}
