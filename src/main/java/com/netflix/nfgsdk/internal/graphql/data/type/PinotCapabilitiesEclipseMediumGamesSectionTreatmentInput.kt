package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * Input type PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput
 * */
public class PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput private constructor(
	private val allocations: Optional<PinotCapabilitiesSectionTreatmentBaseInput>,
) {
		/**
		 * The only public constructor leaves allocations Absent, so every instance built through
		 * it compares equal.
		 */
		public constructor() : this(Absent)

		public fun set(): Optional<PinotCapabilitiesSectionTreatmentBaseInput> = allocations

		/**
		 * Equality and hashCode rest only on allocations, so they stay consistent for use as map
		 * keys.
		 */
		override fun equals(other: Any?): Boolean {
	        if (this === other) return true
	        if (other !is PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput) return false
	
	        if (allocations != other.allocations) return false
	        return true
	    }
	
	    override fun hashCode(): Int {
	        return allocations.hashCode()
	    }
	
	    override fun toString(): String {
	        // The label uses the schema input name, not the class name.
	        return "PinotCapabilitiesEclipseMediumGamesSectionTreatmentInput(base=${allocations})"
	    }

	
}
