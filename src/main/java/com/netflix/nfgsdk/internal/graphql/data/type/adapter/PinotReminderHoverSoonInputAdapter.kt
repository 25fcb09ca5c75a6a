/*
 * Serializes a reminder hover-soon section treatment input for requests, and fromJson throws on
 * every call. When base is Present, toJson writes it as a nested object through
 * SectionBaseAdapter. Otherwise it writes nothing, which leaves the caller's open object without
 * keys.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderHoverSoonSectionTreatmentInput

public object PinotReminderHoverSoonInputAdapter : Adapter<PinotCapabilitiesReminderHoverSoonSectionTreatmentInput> {
  /**
   * Reading is unsupported because this type only appears as an input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesReminderHoverSoonSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  /**
   * The name and the value are written only as a pair, so the writer is never left holding a key
   * with no value.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesReminderHoverSoonSectionTreatmentInput,
  ) {
    // Absent skips the key, while Present(null) writes "base": null through the nullable() layer.
    if (value.base is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional first, and obj() then wraps SectionBaseAdapter's output in
      // braces.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
