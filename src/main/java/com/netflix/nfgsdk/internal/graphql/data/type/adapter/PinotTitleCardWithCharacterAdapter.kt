/*
 * Writes TitleCardWithCharacterEntityTreatmentInput as request JSON and never reads it back; its
 * only field, base, is written as a nested object when its Optional is Present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.TitleCardWithCharacterEntityTreatmentInput

object PinotTitleCardWithCharacterAdapter : Adapter<TitleCardWithCharacterEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleCardWithCharacterEntityTreatmentInput {
    // Input types only go out in requests, so reading one throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TitleCardWithCharacterEntityTreatmentInput,
  ) {
    // Skipping an Absent base leaves the key out entirely, which differs from Present(null), where
    // the key is written with a null value.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
