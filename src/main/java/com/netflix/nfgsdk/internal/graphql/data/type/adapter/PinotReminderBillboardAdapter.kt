/*
 * Writes a PinotCapabilitiesReminderBillboardEntityTreatmentInput into an object the caller
 * opened. It sends base through BaseInputAdapter and capabilitiesByButton through
 * RequestDataAdapter, and reading the type throws IllegalStateException.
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

object PinotReminderBillboardAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderBillboardEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderBillboardEntityTreatmentInput
  ) {
    // Both fields are optional and checked independently, so the output holds zero, one or two
    // keys, with base always before capabilitiesByButton.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }

    // The same present, nullable and obj chain as for base applies here, so Present(null) writes
    // "capabilitiesByButton":null.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
