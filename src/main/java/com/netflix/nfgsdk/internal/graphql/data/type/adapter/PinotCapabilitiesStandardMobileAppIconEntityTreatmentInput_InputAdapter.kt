/*
 * Turns a PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput into request JSON with at
 * most one key, base, whose value comes from BaseInputAdapter. Reading one back is refused with
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.adapter.BaseInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput

/**
 * Input object adapter: write-only, like the other input types here.
 */
object PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput
      = throw IllegalStateException("Input type used in output position")

  /**
   * Writes only the member keys, with no braces, so the caller's obj() wrapper supplies them and
   * an Absent base produces {}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput
  ) {
    // Skipping Absent keeps the key out of the JSON entirely, unlike an explicit null.
    if (value.base is Optional.Present) {
      // The key and its value both sit inside the Present check, so a skipped base never leaves a
      // dangling name.
      writer.name("base")
      // present() unwraps the Optional, nullable() then allows a null inside it, and obj()
      // brackets the fields that BaseInputAdapter writes.
      BaseInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
