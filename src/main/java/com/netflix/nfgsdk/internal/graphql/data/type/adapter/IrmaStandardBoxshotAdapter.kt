/*
 * Writes an IrmaCapabilitiesStandardBoxshotEntityTreatmentInput as request JSON. Its single
 * optional field, base, is delegated to BaseInputAdapter, and reading the type throws
 * IllegalStateException.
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

object IrmaStandardBoxshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesStandardBoxshotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesStandardBoxshotEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesStandardBoxshotEntityTreatmentInput
  ) {
    // When base is Absent nothing is written, which can leave the caller's object empty ({}). When
    // it is Present, present() unwraps it, nullable() turns a null into JSON null, and obj() opens
    // and closes braces around BaseInputAdapter's output.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
