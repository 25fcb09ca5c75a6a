package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotShortBoxshotEntityTreatment {
    public companion object {
        public val type: ObjectType

        init {
            val builder = ObjectType.Builder("PinotShortBoxshotEntityTreatment")
            builder.interfaces(listOf(PinotBaseEntityTreatment.type, PinotCalloutsEntityContainerType.type,
                PinotContentMetadataContainer.type, PinotUnifiedEntityContainer.type))
            // type is a val without an initializer, so it must be assigned exactly once, here.
            type = builder.build()
        }
    }
}
