package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74215_PinotEpisodicThematicSectionTreatment {
    public companion object {
        public val type: ObjectType

        init {
            val builder = ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment")
            // Declares the same single interface as AB74220_PinotButtonSectionTreatment; only the type name differs.
            builder.interfaces(listOf(PinotBaseSectionTreatmentType.type))
            type = builder.build()
        }
    }
}
