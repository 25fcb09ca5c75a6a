/*
 * Holds four optional GraphQL input fields: app, OS and SDK version strings plus an app version
 * state. Each field defaults to Optional.Absent, which is kept apart from an explicit
 * Present(null). Equality, hashing and the text form all cover every field in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SyntheticAllocationPayload(
  val appVersion: Optional<String?> = Optional.Absent,
  val appVersionState: Optional<AppVersionState?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val sdkVersion: Optional<String?> = Optional.Absent,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SyntheticAllocationPayload) {
      return false
    }
    // An omitted field (Absent) and an explicit null (Present(null)) compare unequal, so the two
    // payloads differ.
    if (appVersion != other.appVersion) {
      return false
    }
    if (appVersionState != other.appVersionState) {
      return false
    }
    if (osVersion != other.osVersion) {
      return false
    }
    if (sdkVersion != other.sdkVersion) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Folds the four field hashes with multiplier 31 in declaration order. Payloads equal on every
    // field therefore always hash alike.
    var __result = appVersion.hashCode()
    __result = 31 * __result + appVersionState.hashCode()
    __result = 31 * __result + osVersion.hashCode()
    __result = 31 * __result + sdkVersion.hashCode()
    return __result
  }

  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=${appVersion}, appVersionState=${appVersionState}, osVersion=${osVersion}, sdkVersion=${sdkVersion})"
}
