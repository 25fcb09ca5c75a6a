/*
 * Describes a GraphQL input object of signup options with three optional, nullable strings. Each
 * field can be Absent, present with a value, or present as null. These three states stay distinct
 * in equals, hashCode and toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public class NGPSignupOptions(
  public val iTunesIdentifier: Optional<String?> = Optional.Absent,
  public val locale: Optional<String?> = Optional.Absent,
  public val storeCountry: Optional<String?> = Optional.Absent,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPSignupOptions) return false

    if (iTunesIdentifier != other.iTunesIdentifier) return false
    if (locale != other.locale) return false
    if (storeCountry != other.storeCountry) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the field hashes in declaration order with factor 31, so the same values placed in
    // different fields, for example locale and storeCountry swapped, usually hash differently.
    var __result = iTunesIdentifier.hashCode()
    __result = 31 * __result + locale.hashCode()
    __result = 31 * __result + storeCountry.hashCode()
    return __result
  }

  override fun toString(): String =
      "NGPSignupOptions(iTunesIdentifier=$iTunesIdentifier, locale=$locale, storeCountry=$storeCountry)"
}
