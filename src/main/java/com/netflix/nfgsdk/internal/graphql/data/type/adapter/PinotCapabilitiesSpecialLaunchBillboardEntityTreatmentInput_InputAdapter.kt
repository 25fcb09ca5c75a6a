package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput

/**
 * Writes PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput as a GraphQL input object. Only field names and values are
 * emitted, so the object must already be open on the writer.
 */
object PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput_InputAdapter: Adapter<PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput
  ) {
    // Absent leaves the key out entirely, while Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters,
          value.base)
    }

    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, adapters,
          value.capabilitiesByButton)
    }
  }
}
