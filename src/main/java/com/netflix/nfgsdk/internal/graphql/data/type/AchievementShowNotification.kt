package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AchievementShowNotification {
    public companion object Accessors {
        /**
         * The only type here implementing four interfaces; removing one stops fragments on that
         * interface matching it.
         */
        public val mobileAppIconDetailCardEntityTreatmentType: ObjectType = ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment").interfaces(listOf(EntityTreatmentInterfaceType.Accessors.type, AppIconEntityInterfaceType.Accessors.type, PushNotificationDismissed.Accessors.type, WebViewPresentation.Accessors.type)).build()
    }
}
