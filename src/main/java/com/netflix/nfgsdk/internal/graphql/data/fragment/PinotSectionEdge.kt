/*
 * Holds one fragment edge: its id and cursor, plus a node whose pinotSectionData may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionEdge(
  val id: String,
  val cursor: String,
  val node: Node?
) : Fragment.Data {
  data class Node(
    val __typename: String,
    val pinotSectionData: PinotSectionData?
  )
}
