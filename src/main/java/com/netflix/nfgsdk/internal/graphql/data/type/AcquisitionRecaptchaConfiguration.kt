/*
 * Holds the schema type for AcquisitionRecaptchaConfiguration, built once in the companion and
 * exposed only through a read-only getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionRecaptchaConfiguration {

    companion object {

        /**
         * Schema object AcquisitionRecaptchaConfiguration, declared with no interfaces.
         */
        private val recaptchaConfigurationType = ObjectType.Builder(name = "AcquisitionRecaptchaConfiguration").build()

        /**
         * Every read returns the same cached instance.
         */
        val type: ObjectType
            get() = recaptchaConfigurationType
    }
}
