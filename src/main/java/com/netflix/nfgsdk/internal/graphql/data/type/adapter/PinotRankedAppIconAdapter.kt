/*
 * Writes a PinotCapabilitiesRankedAppIconEntityTreatmentInput as request JSON, delegating its one
 * optional field, base, to BaseInputAdapter. Reading this type throws IllegalStateException.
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

object PinotRankedAppIconAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedAppIconEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedAppIconEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedAppIconEntityTreatmentInput
  ) {
    // The wrapper chain applies outermost first: present() unwraps the Optional, nullable() writes
    // JSON null for a null payload, and obj() wraps BaseInputAdapter's fields in braces. Absent
    // omits the key.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
  }
}
