/*
 * Wraps one optional PinotCapabilitiesButtonBaseInput in an Apollo Optional; the sole public
 * constructor passes Absent, so instances built outside the class hold no value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Optional.Absent

/**
 * Input type PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput
 * */
public class PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput private constructor(
	private val `value`: Optional<PinotCapabilitiesButtonBaseInput?>,
) {
		/**
		 * Absent marks the field as omitted, which is distinct from Present(null).
		 */
		public constructor() : this(Absent)

		public fun set(): Optional<PinotCapabilitiesButtonBaseInput?> = value

		override fun equals(other: Any?): Boolean {
	        if (this === other) return true
	        if (other !is PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput) return false
	
	        // Equality uses only the wrapped Optional, so two publicly constructed instances are
	        // equal.
	        if (value != other.value) return false
	        return true
	    }
	
	    override fun hashCode(): Int {
	        return value.hashCode()
	    }
	
	    override fun toString(): String {
	        return "PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput(base=${value})"
	    }

	
}
