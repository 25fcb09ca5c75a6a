/*
 * Holds one nullable string as an NRTS parameter value. equals compares that string, and hashCode
 * uses its hash, or 0 when it is null, so equal objects hash alike.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsParameterValue

class StringNrtsParameters: NrtsParameterValue {
    private var value : String? = null

    fun valueAsString() : String? {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringNrtsParameters) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NrtsParametersStringImpl(valueAsString=$value)"
    }
}
