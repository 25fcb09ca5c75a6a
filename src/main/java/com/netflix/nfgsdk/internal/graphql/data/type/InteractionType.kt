package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class InteractionType(val metric: String) {
    UNKNOWN_INTERACTION_TYPE(metric = "UNKNOWN_INTERACTION_TYPE"),
    HANDLE(metric = "HANDLE"),
    CHAT_MESSAGE(metric = "CHAT_MESSAGE"),
    COMMUNITY_GUIDELINES(metric = "COMMUNITY_GUIDELINES"),
    INAPPROPRIATE_CONTENT(metric = "INAPPROPRIATE_CONTENT"),

    /**
     * Fallback for values that are not known to this client.
     */
    UNKNOWN__(metric = "UNKNOWN__");

    companion object {
        /**
         * Lists the schema's values without UNKNOWN__, which exists only as the client-side
         * fallback.
         */
        val type: EnumType = EnumType(
                name = "InteractionType",
                values = listOf(
                    "UNKNOWN_INTERACTION_TYPE",
                    "HANDLE",
                    "CHAT_MESSAGE",
                    "COMMUNITY_GUIDELINES",
                    "INAPPROPRIATE_CONTENT"
                )
            )
        /**
         * Matching is exact and case-sensitive, and any unmatched string, including empty, yields
         * UNKNOWN__. The parameter is matched against each entry's metric.
         */
        fun fromMetric(interactionType: String): InteractionType {
            return entries.find { it.metric == interactionType } ?: UNKNOWN__
        }
    }
}
