package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTextWithChevronButtonInput

/**
 * Writes PinotCapabilitiesTextWithChevronButtonInput. Its base goes through CanHandleActionsInputAdapter, not the event or app base adapters.
 */
object PinotCapabilitiesTextWithChevronButtonInput_InputAdapter: Adapter<PinotCapabilitiesTextWithChevronButtonInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesTextWithChevronButtonInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: PinotCapabilitiesTextWithChevronButtonInput
  ) {
    // Only Present values reach the writer. Present(null) becomes JSON null, and Absent leaves the
    // key out.
    if (value.base is Optional.Present) {
      writer.name("base")
      CanHandleActionsInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }
  }
}
