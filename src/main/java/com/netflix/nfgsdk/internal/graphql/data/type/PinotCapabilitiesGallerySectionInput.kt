package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Only the no-argument constructor is public, so outside instances always carry both fields
 * absent.
 */
class PinotCapabilitiesGallerySectionInput private constructor(

    val base: Optional<PinotCapabilitiesSectionBaseInput?>,

    val canHandleInfiniteScroll: Optional<Boolean?>) {
  constructor() : this(Optional.Absent, Optional.Absent)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCapabilitiesGallerySectionInput) return false
    if (base != other.base) return false
    if (canHandleInfiniteScroll != other.canHandleInfiniteScroll) return false

    return true
  }

  override fun hashCode(): Int {
    var result = base.hashCode()
    // Covers the same two fields as equals, keeping the hash consistent with it.
    result = 31 * result + canHandleInfiniteScroll.hashCode()

    return result
  }

  override fun toString(): String = "PinotCapabilitiesGallerySectionInput(base=$base, canHandleInfiniteScroll=$canHandleInfiniteScroll)"
}
