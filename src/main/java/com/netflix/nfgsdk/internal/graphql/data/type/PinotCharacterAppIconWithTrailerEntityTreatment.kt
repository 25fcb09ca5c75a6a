package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotCharacterAppIconWithTrailerEntityTreatment {
    companion object {
        /**
         * Has only two interfaces, the pair also listed by PinotStandardContinueGameplayEntityTreatment and PinotStandardCloudAppIconEntityTreatment.
         */
        val type: ObjectType = ObjectType.Builder("PinotCharacterAppIconWithTrailerEntityTreatment").interfaces(
            listOf(PinotBaseEntityTreatment.type,
            PinotUnifiedEntityContainer.type)).build()
    }
}
