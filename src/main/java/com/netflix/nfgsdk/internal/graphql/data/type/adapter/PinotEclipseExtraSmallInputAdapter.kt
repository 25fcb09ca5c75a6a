/*
 * Serializes a section treatment input into request JSON and refuses to read one back. toJson
 * writes only the base key, with its nested fields delegated to SectionBaseAdapter, and never
 * opens or closes the surrounding object, so the caller must have begun it.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput

/**
 * Serializes PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput; fromJson always throws.
 */
object PinotEclipseExtraSmallInputAdapter : Adapter<PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput> {
  /**
   * The expression body makes the throw the whole result, and the reader is never touched.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput =
      throw IllegalStateException("Input type used in output position")

  /**
   * With base Absent the output has no keys; with Present(null) it is "base": null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesEclipseExtraSmallSectionTreatmentInput
  ) {
    // obj() wraps the nested value in braces; the Present check decides whether "base" appears at
    // all.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() writes a JSON null for a null value, and obj()
      // supplies the braces.
      SectionBaseAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
