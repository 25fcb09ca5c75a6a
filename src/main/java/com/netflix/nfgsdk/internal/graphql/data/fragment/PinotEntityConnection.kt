/*
 * Holds a paged list of entities as fragment data: a total count, optional edges that each carry a
 * cursor and an optional node, and page info. Each class defines value equality over all its
 * fields, with a matching hash and a readable toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class PinotEntityConnection(

  val totalCount: Int,

  val edges: List<Edge>?,

  val pageInfo: PageInfo

) : Fragment.Data {

  class Edge(

    val cursor: String,

    val node: Node?

  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (cursor != other.cursor) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var result = cursor.hashCode()
      // A null node adds 0, so in that case the hash is cursor.hashCode() * 31.
      result = 31 * result + (node?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Edge(cursor=${cursor}, node=${node})"

  }

  class Node(

    val typename: String,

    val pinotUIEntity: PinotUIEntity
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (typename != other.typename) return false
      if (pinotUIEntity != other.pinotUIEntity) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + pinotUIEntity.hashCode()
      return result
    }

    /**
     * The label here reads __typename, while the property is named typename.
     */
    override fun toString(): String = "Node(__typename=${typename}, pinotUIEntity=${pinotUIEntity})"

  }

  class PageInfo(

    val endCursor: String?,

    val hasNextPage: Boolean,

    val hasPreviousPage: Boolean

  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false
      if (endCursor != other.endCursor) return false
      if (hasNextPage != other.hasNextPage) return false
      if (hasPreviousPage != other.hasPreviousPage) return false
      return true
    }

    /**
     * Worked example: PageInfo(null, true, false) starts at 0, then 0*31 + 1231 = 1231, then
     * 1231*31 + 1237 = 39398, using the Boolean hashes 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
      var result = endCursor?.hashCode() ?: 0
      result = 31 * result + hasNextPage.hashCode()
      result = 31 * result + hasPreviousPage.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(endCursor=${endCursor}, hasNextPage=${hasNextPage}, hasPreviousPage=${hasPreviousPage})"

  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotEntityConnection) return false
    if (totalCount != other.totalCount) return false
    // List equality compares edges element by element through Edge.equals, and a null list equals
    // only another null list.
    if (edges != other.edges) return false
    if (pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // Int.hashCode is the value itself, so totalCount enters the hash unchanged.
    var result = totalCount.hashCode()
    result = 31 * result + (edges?.hashCode() ?: 0)
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  override fun toString(): String = "PinotEntityConnection(totalCount=${totalCount}, edges=${edges}, pageInfo=${pageInfo})"

}
