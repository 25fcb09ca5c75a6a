/*
 * Writes the banner section treatment input into request JSON. Its one optional key, base, is an
 * object handed to SectionBaseAdapter rather than BaseInputAdapter, and parsing the type always
 * throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBannerSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SectionBaseAdapter

internal object PinotBannerInputAdapter : Adapter<PinotCapabilitiesBannerSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBannerSectionTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesBannerSectionTreatmentInput) {
    // Skipping Absent keeps base out of the payload. A Present value is unwrapped by present(),
    // may be null through nullable(), and is written as an object by obj().
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
