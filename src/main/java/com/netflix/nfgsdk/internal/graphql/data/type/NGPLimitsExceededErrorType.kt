package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPLimitsExceededErrorType(val rawValue: String) {
    ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
    TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
    NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
    // Constant for unknown enum values
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * The schema value list leaves out UNKNOWN__.
         */
        private val limitsExceeded : EnumType = EnumType("NGPLimitsExceededErrorType", listOf("ONLINE_SLOTS_EXCEEDED", "TOKENS_EXCEEDED", "NO_SLOTS_AVAILABLE"))
        val type: EnumType get() {
            return limitsExceeded
        }

        /**
         * Any string that doesn't match a rawValue exactly, including case, yields UNKNOWN__
         * instead of an exception.
         */
        fun fromRawValue(rawValue: String) : NGPLimitsExceededErrorType {
            return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
