package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Presentation {
    companion object {
        /**
         * Has four interfaces and shares reportOnStartSession and WebViewPresentation with
         * Presented, ProfileGuid and ProfileIdentity.
         */
        val type: ObjectType = ObjectType.Builder("PinotStandardContinueGameplayEntityTreatment").interfaces(
            listOf(reportOnStartSession.type,
                PinotCalloutsEntityContainerType.type,
                PushNotificationDismissed.type,
                WebViewPresentation.type)).build()
    }
}
