package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMobileAppIconDetailCardEntityTreatment {
    public companion object {
        /**
         * The only type here implementing four interfaces; removing one stops fragments on that
         * interface matching it.
         */
        public val type: ObjectType = ObjectType.Builder("PinotMobileAppIconDetailCardEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotButtonContainer.type, PinotContentMetadataContainer.type, PinotUnifiedEntityContainer.type)).build()
    }
}
