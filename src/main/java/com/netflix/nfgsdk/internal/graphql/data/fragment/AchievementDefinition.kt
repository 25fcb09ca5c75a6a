/*
 * Holds one achievement definition as Apollo fragment data: its title, locked and unlocked
 * descriptions and icons, creation value and optional sort order. equals, hashCode and toString
 * all cover these seven properties, and equals returns false at the first property that differs.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class AchievementDefinition(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: Int?,
) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AchievementDefinition) return false
    if (title != other.title) return false
    if (lockedDescription != other.lockedDescription) return false
    if (lockedIconUrl != other.lockedIconUrl) return false
    if (unlockedDescription != other.unlockedDescription) return false
    if (unlockedIconUrl != other.unlockedIconUrl) return false
    if (createdAt != other.createdAt) return false
    if (lockedSortOrder != other.lockedSortOrder) return false

    return true
  }

  /**
   * Multiplies the running result by 31 before adding each property's hash, in the same order as
   * equals, so equal instances hash alike; nullable properties use Kotlin's Any?.hashCode, which
   * gives 0 for null.
   */
  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + lockedDescription.hashCode()
    result = 31 * result + lockedIconUrl.hashCode()
    result = 31 * result + unlockedDescription.hashCode()
    result = 31 * result + unlockedIconUrl.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + lockedSortOrder.hashCode()
    return result
  }

  override fun toString(): String {
    return "AchievementDefinition(title=$title, lockedDescription=$lockedDescription, lockedIconUrl=$lockedIconUrl, unlockedDescription=$unlockedDescription, unlockedIconUrl=$unlockedIconUrl, createdAt=$createdAt, lockedSortOrder=$lockedSortOrder)"
  }
}
