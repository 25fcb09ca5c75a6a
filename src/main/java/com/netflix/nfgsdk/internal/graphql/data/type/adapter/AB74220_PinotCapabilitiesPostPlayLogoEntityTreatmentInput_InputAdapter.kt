package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput

/**
 * Only serializes; it writes the object's fields and no braces, so a caller or an obj() wrapper
 * must open and close the enclosing JSON object.
 */
public object AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput_InputAdapter : Adapter<AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput> {

  /**
   * Input objects are only ever sent, so parsing one throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput
      = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AB74220_PinotCapabilitiesPostPlayLogoEntityTreatmentInput,
  ) {
    // Absent omits the key; Present(null) still writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")

      // present() unwraps the Optional, nullable() writes null, and obj() adds the braces the
      // nested adapter does not write.
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
