/*
 * Serializes IrmaCapabilitiesBoxShotEntityTreatmentInput into request JSON and supports writing
 * only, since reading throws. Its single optional base field is written through BaseInputAdapter,
 * which obj() wraps so the value appears as a nested JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.IrmaCapabilitiesBoxShotEntityTreatmentInput

object IrmaBoxShotAdapter : Adapter<IrmaCapabilitiesBoxShotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): IrmaCapabilitiesBoxShotEntityTreatmentInput {
    // Reading this input type from JSON is not supported and always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: IrmaCapabilitiesBoxShotEntityTreatmentInput
  ) {
    // The key is written only for Optional.Present, so Absent produces no "base" entry. present()
    // unwraps the Optional, and nullable() writes a JSON null for Present(null).
    if(value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters, value.base)
    }
  }
}
