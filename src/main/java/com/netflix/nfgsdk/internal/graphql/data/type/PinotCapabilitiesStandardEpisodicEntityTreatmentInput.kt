/*
 * Wraps one non-nullable PinotCapabilitiesEntityTreatmentBaseInput in an Apollo Optional; the
 * public constructor passes Absent, so externally built instances hold nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * Input type PinotCapabilitiesStandardEpisodicEntityTreatmentInput
 * */
public class PinotCapabilitiesStandardEpisodicEntityTreatmentInput private constructor(
	private val loggingSchema: Optional<PinotCapabilitiesEntityTreatmentBaseInput>,
) {
		public constructor() : this(Absent)

		/**
		 * Returns the stored Optional unchanged, which is Absent for every publicly constructed
		 * instance.
		 */
		public fun CompositeMetrics(): Optional<PinotCapabilitiesEntityTreatmentBaseInput> = loggingSchema

		override fun equals(other: Any?): Boolean {
	        if (this === other) return true
	        if (other !is PinotCapabilitiesStandardEpisodicEntityTreatmentInput) return false
	
	        if (loggingSchema != other.loggingSchema) return false
	        return true
	    }
	
	    /**
	     * The hash matches equals by using only the Optional, so equal instances land in the same
	     * hash bucket.
	     */
	    override fun hashCode(): Int {
	        return loggingSchema.hashCode()
	    }
	
	    override fun toString(): String {
	        return "PinotCapabilitiesStandardEpisodicEntityTreatmentInput(base=${loggingSchema})"
	    }

	
}
