/*
 * Serializes an AppIconTreatmentInput input object into request JSON, writing the base field only
 * when it has been set. The type is never read back from a response, so fromJson refuses.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AppIconTreatmentInput

/**
 * Writes the fields of a AppIconTreatmentInput; the obj() wrapper at the call site adds the enclosing braces.
 */
object IrmaAppIconAdapter : Adapter<AppIconTreatmentInput> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AppIconTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppIconTreatmentInput,
  ) {
    // This check is what present() relies on to unwrap Optional.Present. Absent leaves the key
    // out, and Present(null) writes a JSON null via nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
        .toJson(
          writer,
          customScalarAdapters,
          value.base,
        )
    }
  }
}
