/*
 * Maps the failure-reason strings of a GraphQL enum onto Kotlin entries and falls back to
 * UNKNOWN__ for unlisted values. Each entry keeps its exact wire string in rawValue, and the
 * companion exposes the Apollo EnumType and a string-to-entry lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ImageLoaderImageListener(val rawValue: String) {

    PASSPORT_NOT_AVAILABLE("PASSPORT_NOT_AVAILABLE"),
    PASSPORT_INVALID("PASSPORT_INVALID"),
    PROFILE_ACCESS_PIN_NOT_SUPPLIED("PROFILE_ACCESS_PIN_NOT_SUPPLIED"),
    /**
     * Matching is exact and case-sensitive, so this spelling and the next line's decode to
     * different entries.
     */
    PROFILE_ACCCESS_PIN_INCORRECT("PROFILE_ACCCESS_PIN_INCORRECT"),
    PROFILE_ACCESS_PIN_INCORRECT("PROFILE_ACCESS_PIN_INCORRECT"),
    UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
    FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER("FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER"),
    CUSTOMER_LOOKUP_FAILURE("CUSTOMER_LOOKUP_FAILURE"),
    CUSTOMER_NOT_FOUND("CUSTOMER_NOT_FOUND"),
    GAMER_ID_CREATION_FAILURE("GAMER_ID_CREATION_FAILURE"),
    AUTHORIZATION_FAILURE("AUTHORIZATION_FAILURE"),
    GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD("GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD"),
    FAILED_TO_CREATE_GAMER_ACCESS_TOKEN("FAILED_TO_CREATE_GAMER_ACCESS_TOKEN"),
    PROFILE_NOT_MATURE_ENOUGH("PROFILE_NOT_MATURE_ENOUGH"),
    PROFILE_DELETED("PROFILE_DELETED"),

    /**
     * Fallback value for raw values that match no other entry.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists each entry's raw value except UNKNOWN__, so the fallback is not part of the
         * described enum.
         */
        private val failureReasonType = EnumType(
            "NGPProfileSwitchFailureReason",
            listOf(
                "PASSPORT_NOT_AVAILABLE",
                "PASSPORT_INVALID",
                "PROFILE_ACCESS_PIN_NOT_SUPPLIED",
                "PROFILE_ACCCESS_PIN_INCORRECT",
                "PROFILE_ACCESS_PIN_INCORRECT",
                "UNEXPECTED_INTERNAL_FAILURE",
                "FAILED_TO_SET_PASSPORT_IN_RESPONSE_HEADER",
                "CUSTOMER_LOOKUP_FAILURE",
                "CUSTOMER_NOT_FOUND",
                "GAMER_ID_CREATION_FAILURE",
                "AUTHORIZATION_FAILURE",
                "GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD",
                "FAILED_TO_CREATE_GAMER_ACCESS_TOKEN",
                "PROFILE_NOT_MATURE_ENOUGH",
                "PROFILE_DELETED",
            ),
        )

        val type: EnumType
            get() = failureReasonType

        /**
         * Scans entries in declaration order for an exact rawValue match; "PROFILE_DELETED" gives
         * PROFILE_DELETED, while "profile_deleted" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ImageLoaderImageListener =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
