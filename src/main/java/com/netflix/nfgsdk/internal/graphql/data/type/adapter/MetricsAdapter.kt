/*
 * Serializes the AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput input object for
 * requests; it cannot read one. toJson emits only field names and values, so the caller must open
 * and close the enclosing JSON object, as obj() does. Nested fields go to SectionBaseAdapter,
 * DebugInfoAdapter and NullableIntAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DebugInfoAdapter

object MetricsAdapter : Adapter<AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput {
    // Always throws IllegalStateException, because input objects are only ever written.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput,
  ) {
    // An Absent field is skipped, so its key is left out. Present(null) still writes the name and
    // then null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional, nullable() allows null, and obj() wraps the nested adapter
      // in object begin and end.
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    if (value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      DebugInfoAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesBySection)
    }
    if (value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      // For example, Present(5) writes "maxTotalSections": 5.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.maxTotalSections)
    }
  }
}
