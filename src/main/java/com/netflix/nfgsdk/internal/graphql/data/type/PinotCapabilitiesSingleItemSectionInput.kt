/*
 * Wraps a section base input as a GraphQL input value; base stays Optional.Absent unless it is
 * passed, and toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSingleItemSectionInput(
    val base: Optional<PinotCapabilitiesSectionBaseInput?> = Optional.Absent
) {
    // Reports the GraphQL input type name
    override fun toString(): String =
        "PinotCapabilitiesSingleItemSectionInput(base=" + base + ")"
}
