package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CharacterCircleType {
    companion object {
        /**
         * Implements four interfaces, and the name must match the schema type name exactly for
         * typename matching.
         */
        private val characterCircleType: ObjectType = ObjectType.Builder(
            name = "IrmaCharacterCircleEntityTreatment"
            ).interfaces(listOf(
            changeToRedirectedUrl.diff.set(), 
            getPostParamsEncoding.putMetric.diff(), 
            endExclusiveAction.CompositeMetrics.set(), 
            reportOnStartSession.putMetric.putMetric()
        )).build()

        fun type(): ObjectType {
            return characterCircleType
        }
    }
}
