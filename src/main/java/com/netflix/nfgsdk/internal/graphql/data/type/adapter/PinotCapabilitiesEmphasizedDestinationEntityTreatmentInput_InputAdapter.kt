package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput

internal object PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each key is checked on its own, so either, both or neither may appear.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesEmphasizedDestinationEntityTreatmentInput) {
    // Absent omits the key; Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // present() unwraps the Optional before the adapter named Request writes the object.
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
