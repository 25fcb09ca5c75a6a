/*
 * Writes BoxshotWithReminderEntityTreatmentInput into an object the caller opened, handling three
 * optional fields in a fixed order: base, capabilitiesByButton, then maxTotalButtons. Each field
 * is written only when it is Present. Reading throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.BoxshotWithReminderEntityTreatmentInput

object PinotBoxshotWithReminderAdapter : Adapter<BoxshotWithReminderEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): BoxshotWithReminderEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: BoxshotWithReminderEntityTreatmentInput) {
    // Absent base skips the key, and output starts with the next Present field.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }

    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer,
          adapters, value.capabilitiesByButton)
    }

    // Example: Present(3) writes "maxTotalButtons": 3, Present(null) writes "maxTotalButtons":
    // null, and Absent writes nothing.
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      // NullableIntAdapter accepts null, so present() is the only wrapper needed to unwrap the
      // Optional.
      NullableIntAdapter.present().toJson(writer, adapters,
          value.maxTotalButtons)
    }
  }
}
