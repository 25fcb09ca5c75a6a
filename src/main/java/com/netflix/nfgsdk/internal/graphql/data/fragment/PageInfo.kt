/*
 * An immutable GraphQL page-info fragment: flags for whether a next or previous page exists, plus
 * optional start and end cursors, with equals, hashCode and toString based on all four.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PageInfo(
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
  val startCursor: String?,
  val endCursor: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (this.hasNextPage != other.hasNextPage) return false
    if (this.hasPreviousPage != other.hasPreviousPage) return false
    if (this.startCursor != other.startCursor) return false
    if (this.endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hasNextPage.hashCode()
    result = 31 * result + hasPreviousPage.hashCode()
    // A null cursor adds 0. Two PageInfo objects whose cursors are both null therefore hash the
    // same, which matches equals treating null as equal to null.
    result = 31 * result + (startCursor?.hashCode() ?: 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
