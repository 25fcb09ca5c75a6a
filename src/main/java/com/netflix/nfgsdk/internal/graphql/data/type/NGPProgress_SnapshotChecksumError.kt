/*
 * Names a checksum error object type for Apollo and ties it to the NGPErrorOutcome interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPProgress_SnapshotChecksumError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_SnapshotChecksumError")
        .interfaces(listOf(NGPErrorOutcome.type)).build()
  }
}
