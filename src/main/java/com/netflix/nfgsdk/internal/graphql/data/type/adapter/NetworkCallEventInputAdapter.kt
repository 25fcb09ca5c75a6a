package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent

/**
 * Request-only adapter for NetworkCallEvent; fromJson always throws instead of parsing.
 */
object NetworkCallEventInputAdapter : Adapter<NetworkCallEvent> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NetworkCallEvent = error("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkCallEvent,
  ) {
    // Fields are written in a fixed order, base then capabilitiesByButton, and each is checked on
    // its own.
    if (value.`base` is Optional.Present) {
      writer.name("base")
      SharedBaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`base`)
    }
    // Absent writes no key; Present(null) writes an explicit null.
    if (value.`capabilitiesByButton` is Optional.Present) {
      writer.name("capabilitiesByButton")
      Request.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.`capabilitiesByButton`)
    }
  }
}
