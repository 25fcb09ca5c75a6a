/*
 * Holds a text input's configuration from a GraphQL fragment: label, validation pattern, masking
 * flag, length bounds and value, all nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class TextInputConfig(
    val label: Label?,
    val validationPattern: String?,
    val masked: Boolean?,
    val minLength: Int?,
    val maxLength: Int?,
    val value: String?
) : Fragment.Data {
    data class Label(
        val value: String?
    ) {
        companion object {
            const val DEFAULT: Int = 0
        }
    }
}
