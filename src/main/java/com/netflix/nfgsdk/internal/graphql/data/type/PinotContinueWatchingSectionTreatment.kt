/*
 * Declares PinotContinueWatchingSectionTreatment as an object type that implements the base
 * section treatment interface, built once in its companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotContinueWatchingSectionTreatment {
    /**
     * type is fixed when the companion initializes and is never rebuilt.
     */
    public companion object {
        /**
         * PinotContinueWatchingSectionTreatment implements only the section treatment interface.
         */
        public val type: ObjectType = ObjectType.Builder("PinotContinueWatchingSectionTreatment").interfaces(listOf(PinotBaseSectionTreatmentType.type)).build()
    }
}
