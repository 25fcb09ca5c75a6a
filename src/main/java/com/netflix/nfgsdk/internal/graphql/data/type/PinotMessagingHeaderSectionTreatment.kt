package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingHeaderSectionTreatment {
    public companion object {
        public val type: ObjectType

        init {
            // The type string, not the class name, is this type's schema name.
            val builder = ObjectType.Builder("PinotMessagingHeaderSectionTreatment")
            builder.interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type))
            type = builder.build()
        }
    }
}
