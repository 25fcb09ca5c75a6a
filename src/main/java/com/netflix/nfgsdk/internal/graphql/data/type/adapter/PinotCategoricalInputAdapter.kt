/*
 * Writes PinotCapabilitiesCategoricalSectionTreatmentInput as request JSON with a single optional
 * base key, whose nested object comes from SectionBaseAdapter. fromJson is there only to satisfy
 * Adapter and always throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesCategoricalSectionTreatmentInput

/**
 * Serializes PinotCapabilitiesCategoricalSectionTreatmentInput; decoding is unsupported and throws.
 */
object PinotCategoricalInputAdapter : Adapter<PinotCapabilitiesCategoricalSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesCategoricalSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * Emits fields without enclosing braces, which the caller's obj() wrapper provides.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesCategoricalSectionTreatmentInput
  ) {
    // Absent writes nothing, Present(null) writes "base": null, Present(x) writes an object.
    if (value.base is Optional.Present) {
      // The name is written together with its value, so an Absent base never leaves a key without
      // a value.
      writer.name("base")
      // present() strips the Optional first, nullable() then passes a null through as JSON null,
      // and obj() wraps SectionBaseAdapter's field output in braces.
      SectionBaseAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
