/*
 * Serializable topic description made of a name, JSON parameters and an optional timestamp.
 * Equality, hashing and text form use all three fields, so two topics with the same name but
 * different parameters are distinct.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class Topic (
    val name: String,
    val parameters: JsonElement,
    val updatedAt: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        if (name != other.name) return false
        if (parameters != other.parameters) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + parameters.hashCode()
        // A null timestamp hashes as 0, the same as 0L, so these two topics collide in hash but
        // still compare unequal.
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Topic(name=$name, parameters=$parameters, updatedAt=$updatedAt)"
    }
}
