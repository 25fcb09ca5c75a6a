package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEpisodicEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter

/**
 * Writes PinotCapabilitiesStandardEpisodicEntityTreatmentInput as an input object. Reading is not supported, because this type only ever goes to
 * the server.
 */
object PinotCapabilitiesStandardEpisodicEntityTreatmentInput_InputAdapter: Adapter<PinotCapabilitiesStandardEpisodicEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesStandardEpisodicEntityTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: PinotCapabilitiesStandardEpisodicEntityTreatmentInput
  ) {
    // An Absent base writes no key at all, unlike Present(null), which writes null.
    val base = value.CompositeMetrics()
    if (base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().present().toJson(writer, adapters,
          base)
    }
  }
}
