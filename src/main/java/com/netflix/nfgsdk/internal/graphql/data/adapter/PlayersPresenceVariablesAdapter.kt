package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery

object PlayersPresenceVariablesAdapter {

  @JvmStatic
  fun write(writer: JsonWriter, value: NgpPlayersPresenceQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    // Written as a non-null list of non-null strings; no nullable() wrapper is applied.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
