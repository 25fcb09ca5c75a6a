/*
 * Holds an optional entity treatment base and an optional list of navigation actions, and
 * compares, hashes and prints both in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(
  val base: Optional<PinotCapabilitiesEntityTreatmentBaseInput?> = Optional.Absent,
  val canHandleActions: Optional<List<NavigationAction>?> = Optional.Absent
) {
  /**
   * Both fields must match, so a Present empty list and an Absent canHandleActions are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput) return false
    if (base != other.base) return false
    if (canHandleActions != other.canHandleActions) return false
    return true
  }

  /**
   * Starts from the hash of base and folds in canHandleActions with the multiplier 31.
   */
  override fun hashCode(): Int {
    var result = base.hashCode()
    // Field hashes of 1 and 2 give 31*1+2 = 33.
    result = 31 * result + canHandleActions.hashCode()
    return result
  }

  override fun toString(): String =
      "PinotCapabilitiesSmallGameUpdateWithAppIconEntityTreatmentInput(base=$base, canHandleActions=$canHandleActions)"
}
