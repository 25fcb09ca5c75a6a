/*
 * Builds the Apollo ObjectType for PinotSpecialLaunchBillboardEntityTreatment when the companion
 * first initializes, reading each listed interface companion's type at that moment, in the order
 * written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSpecialLaunchBillboardEntityTreatment {

    companion object {

        /**
         * The object implements all five interfaces, so removing one drops it from that
         * interface's possible types.
         */
        private val launchBillboardTreatmentType = ObjectType.Builder(name = "PinotSpecialLaunchBillboardEntityTreatment")
            .interfaces(
                listOf(
                    PinotBaseBillboardEntityTreatment.type,
                    PinotBaseEntityTreatment.type,
                    PinotButtonContainer.type,
                    PinotContextualEvidenceContainer.type,
                    PinotUnifiedEntityContainer.type,
                ),
            )
            .build()

        /**
         * The getter hands back that single private instance; the builder does not run again on
         * later reads.
         */
        val type: ObjectType
            get() = launchBillboardTreatmentType
    }
}
