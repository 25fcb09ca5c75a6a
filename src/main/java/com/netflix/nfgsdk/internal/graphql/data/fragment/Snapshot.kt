/*
 * Holds a snapshot's id, untyped creation timestamp and base64 payload for direct download.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload,
) : Fragment.Data {
  data class DirectDownload(
    val base64Data: String,
  )
}
