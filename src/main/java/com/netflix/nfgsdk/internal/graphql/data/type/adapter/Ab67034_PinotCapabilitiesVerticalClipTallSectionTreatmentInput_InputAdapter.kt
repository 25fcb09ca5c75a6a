/*
 * Serializes a request-only input by writing its fields into a JSON object that the caller has
 * already opened. The one field it handles is nested through SectionBaseAdapter inside obj()
 * braces, and any parse attempt throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput

/**
 * Writes Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput. Its only field, base, goes through AppBaseInputAdapter.
 */
object Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput_InputAdapter: Adapter<Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput> {
  /**
   * Throws IllegalStateException on every call and never touches the reader.
   */
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: Ab67034_PinotCapabilitiesVerticalClipTallSectionTreatmentInput
  ) {
    // An Absent base leaves the object with no fields, while Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      // The key is written before its value, as JsonWriter object fields require.
      writer.name("base")
      // present() unwraps the Optional, so it runs only after the Present check. obj() wraps
      // SectionBaseAdapter's output in braces, giving for example "base":{...}.
      SectionBaseAdapter.obj().present().toJson(writer,
          adapters, value.base)
    }
  }
}
