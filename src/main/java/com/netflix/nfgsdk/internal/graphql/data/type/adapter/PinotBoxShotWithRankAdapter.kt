/*
 * Serializes PinotCapabilitiesBoxShotWithRankEntityTreatmentInput into request JSON and supports
 * writing only. The one optional base field is handed to BaseInputAdapter, which obj() wraps so
 * the nested value is written as its own JSON object inside the enclosing one.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBoxShotWithRankEntityTreatmentInput

object PinotBoxShotWithRankAdapter : Adapter<PinotCapabilitiesBoxShotWithRankEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesBoxShotWithRankEntityTreatmentInput {
    // This input type can't be decoded; any read throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesBoxShotWithRankEntityTreatmentInput
  ) {
    // Only Optional.Present writes anything. For example, Absent emits nothing, while
    // Present(null) emits "base": null because of the nullable() wrapper. The enclosing object
    // must already be open when this runs.
    if(value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, adapters, value.base)
    }
  }
}
