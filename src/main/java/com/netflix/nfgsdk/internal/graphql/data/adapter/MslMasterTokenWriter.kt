/*
 * Writes the operation's mslMasterTokenCbor value as a non-null string field named
 * mslMasterTokenCbor into a JSON object that the caller has already opened and will close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation

object MslMasterTokenWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    operation: WebsocketAccessTokenMutation,
    adapters: CustomScalarAdapters
  ) {
    writer.name("mslMasterTokenCbor")
    StringAdapter.toJson(writer, adapters, operation.mslMasterTokenCbor)
  }
}
