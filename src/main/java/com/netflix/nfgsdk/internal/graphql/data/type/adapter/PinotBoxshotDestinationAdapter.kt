/*
 * Writes PinotCapabilitiesBoxshotDestinationEntityTreatmentInput as up to two nested-object
 * fields, base then capabilitiesByButton, into an object opened by the caller. Each field is
 * checked on its own, so any mix of Absent and Present is allowed. Reading throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBoxshotDestinationEntityTreatmentInput

object PinotBoxshotDestinationAdapter : Adapter<PinotCapabilitiesBoxshotDestinationEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesBoxshotDestinationEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: PinotCapabilitiesBoxshotDestinationEntityTreatmentInput) {
    // If both fields are Absent, nothing at all is written.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }

    // A Present(null) here writes "capabilitiesByButton": null, which is different from leaving
    // the key out when the value is Absent.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // obj() puts RequestDataAdapter's fields inside their own braces, nested under this key.
      RequestDataAdapter.obj().nullable().present().toJson(writer,
          adapters, value.capabilitiesByButton)
    }
  }
}
