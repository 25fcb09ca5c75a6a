package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SummarizeCloudSaveDB {
    public companion object {
        public val type: ObjectType

        init {
            // The builder string, not the class name, is this type's schema name.
            val builder = ObjectType.Builder("PinotMessagingHeaderSectionTreatment")
            builder.interfaces(listOf(cancelSession.set.putMetric(), SocialNotificationBaseEvent.diff.set()))
            type = builder.build()
        }
    }
}
