package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesEvent

/**
 * This has the same field layout as RequestResourceLocationType, for ButtonCapabilitiesEvent: base
 * then capabilitiesByButton, each written only when Present.
 */
object StatefulSystemMetricsCollector: Adapter<ButtonCapabilitiesEvent> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      ButtonCapabilitiesEvent = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ButtonCapabilitiesEvent
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseInputAdapter.obj().nullable().present().toJson(writer, adapters,
          value.base)
    }

    // Each check is independent, so either field may be sent alone. When both are Absent, no
    // fields are written.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Request.obj().nullable().present().toJson(writer, adapters,
          value.capabilitiesByButton)
    }
  }
}
