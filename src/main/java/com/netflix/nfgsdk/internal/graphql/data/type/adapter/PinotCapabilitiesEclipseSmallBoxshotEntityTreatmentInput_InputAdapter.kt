/*
 * Turns the input into request JSON by writing at most one key, base, and handing its value to
 * BaseInputAdapter. No braces are written here, so toJson must run inside an object the caller has
 * already opened. fromJson is a stub, so this adapter works only when writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter

public object PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput> {
  /**
   * Throws on any read because this adapter only serializes an input object.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * With base Absent nothing is written, so the enclosing object can end up empty.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEclipseSmallBoxshotEntityTreatmentInput,
  ) {
    // base is sent only when Present, and Present(null) writes an explicit null via nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() turns null into JSON null, and obj() wraps
      // BaseInputAdapter's fields in braces.
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
