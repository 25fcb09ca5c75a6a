package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * Input type PinotCapabilitiesStandardBoxshotEntityTreatmentInput
 * */
public class PinotCapabilitiesStandardBoxshotEntityTreatmentInput private constructor(
	private val loggingSchema: Optional<PinotCapabilitiesEntityTreatmentBaseInput>,
) {
		/**
		 * The only public constructor leaves the field Absent, so every instance built through it
		 * is equal to every other.
		 */
		public constructor() : this(Absent)

		public fun CompositeMetrics(): Optional<PinotCapabilitiesEntityTreatmentBaseInput> = loggingSchema

		/**
		 * Equality and hashCode rest only on the wrapped Optional, so they always agree with each
		 * other.
		 */
		override fun equals(other: Any?): Boolean {
	        if (this === other) return true
	        if (other !is PinotCapabilitiesStandardBoxshotEntityTreatmentInput) return false
	
	        if (loggingSchema != other.loggingSchema) return false
	        return true
	    }
	
	    override fun hashCode(): Int {
	        return loggingSchema.hashCode()
	    }
	
	    override fun toString(): String {
	        // The label uses the schema input name, not the class name.
	        return "PinotCapabilitiesStandardBoxshotEntityTreatmentInput(base=${loggingSchema})"
	    }

	
}
