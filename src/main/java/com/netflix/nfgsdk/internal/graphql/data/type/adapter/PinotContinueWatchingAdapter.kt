/*
 * Writes a CapabilitiesContinueWatchingEntityTreatmentInput as request JSON, emitting its one
 * optional field only when set. fromJson throws because this input type is only sent, never
 * parsed. toJson writes names and values without opening an object, so the caller must already
 * have begun one, as obj() does.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesContinueWatchingEntityTreatmentInput

object PinotContinueWatchingAdapter: Adapter<CapabilitiesContinueWatchingEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CapabilitiesContinueWatchingEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CapabilitiesContinueWatchingEntityTreatmentInput,
  ) {
    // Absent skips the key; Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
