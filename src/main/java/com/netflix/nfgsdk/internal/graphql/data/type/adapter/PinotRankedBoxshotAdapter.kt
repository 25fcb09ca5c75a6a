/*
 * Serializes the ranked boxshot treatment input for requests, writing its optional base object
 * through BaseInputAdapter and refusing to deserialize.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedBoxshotEntityTreatmentInput

internal object PinotRankedBoxshotAdapter : Adapter<PinotCapabilitiesRankedBoxshotEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesRankedBoxshotEntityTreatmentInput {
    // There is no read path for this input type, so any call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesRankedBoxshotEntityTreatmentInput) {
    // The key name must be written just before its value and only when Present; Absent produces no
    // base entry at all.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
