package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Data for the Pinot gallery section fragment.
 *
 * Represents the Pinot gallery section fragment response from GraphQL `server`.
 *
 */
class PinotGallerySection(
    val entities: Entities?,
) : Fragment.Data {
    /**
     * Equality and hash depend only on entities, which may be null. Two instances with null
     * entities are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGallerySection) return false
        if (entities != other.entities) return false

        return true
    }

    override fun hashCode(): Int {
        // When entities is null, Kotlin's nullable hashCode gives 0.
        return entities.hashCode()
    }

    override fun toString(): String {
        return "PinotGallerySection(entities=$entities)"
    }

    /**
     * GraphQL Pinot entities returned by `server`
     *
     * @property __typename the GraphQL type name
     * @property pinotEntityConnection the entity connection
     */
    class Entities(
        val __typename: String,
        val pinotEntityConnection: PinotEntityConnection,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entities) return false
            if (__typename != other.__typename) return false
            if (pinotEntityConnection != other.pinotEntityConnection) return false

            return true
        }

        /**
         * Combines both fields with the factor 31, covering the same two fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + pinotEntityConnection.hashCode()
            return result
        }

        override fun toString(): String {
            return "Entities(__typename=$__typename, pinotEntityConnection=$pinotEntityConnection)"
        }

        companion object {
            const val FIELD_COUNT: Int = 8
        }
    }
}
