package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74220_PinotButtonSectionTreatment {
    public companion object {
        public val type: ObjectType

        init {
            val builder = ObjectType.Builder("AB74220_PinotButtonSectionTreatment")
            // The type string is the schema name; renaming this class leaves it unchanged.
            builder.interfaces(listOf(PinotBaseSectionTreatmentType.type))
            type = builder.build()
        }
    }
}
