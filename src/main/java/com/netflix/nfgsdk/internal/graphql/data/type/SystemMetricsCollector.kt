package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SystemMetricsCollector {
    public companion object {
        public val type: ObjectType

        init {
            val type = ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment")
            // Declares the same single interface as SystemMetrics; only the type name differs.
            type.interfaces(listOf(PinotBaseSectionTreatmentType.type))
            type = type.build()
        }
    }
}
