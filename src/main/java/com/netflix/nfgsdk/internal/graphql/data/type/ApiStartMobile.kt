package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {
  companion object {
    /**
     * Adds a second interface to the one ApiEnd and AppStateChanged implement.
     */
    private val type: ObjectType = ObjectType.Builder("PinotMessagingTitleRowSectionTreatment")
        .interfaces(listOf(cancelSession.set.putMetric(),
        SocialNotificationBaseEvent.diff.set())).build()

    fun type(): ObjectType = type
  }
}
