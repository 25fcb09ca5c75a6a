/*
 * Holds one page of sections: a nullable connection with a total count, optional edges each
 * wrapping a PinotSectionEdge, and cursor paging flags, next to a required page summary.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionListPage(
  val __typename: String,
  val sections: Sections?,
  val pinotSectionListPageSummary: PinotSectionListPageSummary
) : Fragment.Data {
  data class Sections(
    val totalCount: Int,
    val edges: List<Edge>?,
    val pageInfo: PageInfo
  )

  data class Edge(
    val __typename: String,
    val pinotSectionEdge: PinotSectionEdge
  )

  data class PageInfo(
    val startCursor: String?,
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
  )
}
