/*
 * Models a GraphQL input object with one field, base, wrapped in Apollo's Optional so that leaving
 * it unset (Optional.Absent, which the public no-argument constructor supplies) stays distinct
 * from sending an explicit null. Equality, hashing and toString all rest on that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class IrmaCapabilitiesBoxShotEntityTreatmentInput private constructor(
    val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?>,
) {
    constructor() : this(Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrmaCapabilitiesBoxShotEntityTreatmentInput) return false

        if (base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "IrmaCapabilitiesBoxShotEntityTreatmentInput(base=$base)"
    }

}
