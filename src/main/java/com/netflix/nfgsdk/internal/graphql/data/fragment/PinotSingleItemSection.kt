/*
 * An immutable GraphQL fragment holding an optional Entity, which pairs a __typename with
 * PinotUIEntity data. Both classes define equals, hashCode and toString from their properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotSingleItemSection(
  val entity: Entity?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSingleItemSection) return false
    if (this.entity != other.entity) return false
    return true
  }

  /**
   * A null entity hashes to 0, which matches equals treating two null entities as equal.
   */
  override fun hashCode(): Int = entity?.hashCode() ?: 0

  override fun toString(): String = "PinotSingleItemSection(entity=$entity)"

  /**
   * Both properties are non-null, so the hash below needs no null handling.
   */
  class Entity(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Entity) return false
      if (this.__typename != other.__typename) return false
      if (this.pinotUIEntity != other.pinotUIEntity) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pinotUIEntity.hashCode()
      return result
    }

    override fun toString(): String = "Entity(__typename=$__typename, pinotUIEntity=$pinotUIEntity)"
  }
}
