/*
 * Wraps one optional child-section capabilities input that defaults to Optional.Absent. Its type
 * parameter is non-null, so the field is either omitted or present with a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class HawkinsFlexLayoutSectionInput(
  public val capabilitiesByChildSection: Optional<PinotCapabilitiesBySectionInput> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is HawkinsFlexLayoutSectionInput) return false
    if(capabilitiesByChildSection != other.capabilitiesByChildSection) return false
    return true
  }

  override fun hashCode(): Int {
    // With a single field, the hash is just that field's hash, which keeps it consistent with
    // equals.
    var result = capabilitiesByChildSection.hashCode()
    return result
  }

  override fun toString(): String = "AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput(capabilitiesByChildSection=$capabilitiesByChildSection)"
}
