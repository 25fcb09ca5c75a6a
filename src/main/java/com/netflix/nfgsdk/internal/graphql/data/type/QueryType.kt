/*
 * Builds one Apollo argument definition per GraphQL argument name, plus the ObjectType for the
 * schema's Query type, once when the companion object is first loaded. It then hands them out
 * through parameterless accessors. Each accessor returns the same stored instance on every call.
 * The accessor names do not follow the argument names, so each accessor's body is the only guide
 * to which argument it returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QueryType {
    companion object {
        private val slotClientId = CompiledArgumentDefinition.Builder("slotClientId")
            .build()

        private val leaderboardName = CompiledArgumentDefinition.Builder("leaderboardName")
            .build()

        /**
         * This is a second definition with the same name "leaderboardName". putMetric returns the
         * one above and getMetric returns this one, so the two accessors give distinct objects
         * with equal names.
         */
        private val leaderboardNameAlt = CompiledArgumentDefinition.Builder("leaderboardName")
            .build()

        private val statDefinitionName = CompiledArgumentDefinition.Builder("statDefinitionName")
            .build()

        private val id = CompiledArgumentDefinition.Builder("id")
            .build()

        // Not exposed by any accessor
        private val optionsAlt = CompiledArgumentDefinition.Builder("options")
            .build()

        /**
         * This has the same name as optionsAlt, and getMetrics returns this instance.
         */
        private val options = CompiledArgumentDefinition.Builder("options")
            .build()

        private val videoIds = CompiledArgumentDefinition.Builder("videoIds")
            .build()

        private val gameIds = CompiledArgumentDefinition.Builder("gameIds")
            .build()

        private val unifiedEntityIds = CompiledArgumentDefinition.Builder("unifiedEntityIds")
            .build()

        private val params = CompiledArgumentDefinition.Builder("params")
            .build()

        private val customContext = CompiledArgumentDefinition.Builder("customContext")
            .build()

        private val url = CompiledArgumentDefinition.Builder("url")
            .build()

        private val handle = CompiledArgumentDefinition.Builder("handle")
            .build()

        private val userIds = CompiledArgumentDefinition.Builder("userIds")
            .build()

        private val playerIds = CompiledArgumentDefinition.Builder("playerIds")
            .build()

        private val input = CompiledArgumentDefinition.Builder("input")
            .build()

        /**
         * Object type named "Query", read through the type property below.
         */
        private val queryType = ObjectType.Builder("Query")
            .build()

        /**
         * Each accessor below returns one field stored above, and the mapping is set by the body,
         * not the name; for example, equals() yields videoIds and build() yields userIds.
         */
        fun set(): CompiledArgumentDefinition {
            return slotClientId
        }

        fun putMetric(): CompiledArgumentDefinition {
            return leaderboardName
        }

        fun getMetric(): CompiledArgumentDefinition {
            return leaderboardNameAlt
        }

        fun diff(): CompiledArgumentDefinition {
            return statDefinitionName
        }

        fun CompositeMetrics(): CompiledArgumentDefinition {
            return id
        }

        fun getMetrics(): CompiledArgumentDefinition {
            return options
        }

        /**
         * This equals takes no argument, so it does not override Any.equals(Any?), and it returns
         * a definition rather than a Boolean.
         */
        fun equals(): CompiledArgumentDefinition {
            return videoIds
        }

        fun isValid(): CompiledArgumentDefinition {
            return gameIds
        }

        fun setIsValid(): CompiledArgumentDefinition {
            return unifiedEntityIds
        }

        fun CompositeMetricsCollectorBuilder(): CompiledArgumentDefinition {
            return params
        }

        fun CompositeMetricsCollector(): CompiledArgumentDefinition {
            return customContext
        }

        fun getSnapshot(): CompiledArgumentDefinition {
            return url
        }

        fun createMetrics(): CompiledArgumentDefinition {
            return handle
        }

        fun build(): CompiledArgumentDefinition {
            return userIds
        }

        fun getLatestDiff(): CompiledArgumentDefinition {
            return playerIds
        }

        fun StatefulSystemMetricsCollector(): CompiledArgumentDefinition {
            return input
        }

        /**
         * Custom getter with no backing field of its own; each read returns the same queryType
         * instance.
         */
        val type: ObjectType get() {
            return queryType
        }
    }
}
