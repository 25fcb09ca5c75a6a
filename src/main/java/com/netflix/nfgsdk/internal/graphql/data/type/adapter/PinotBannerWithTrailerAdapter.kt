/*
 * Writes the single optional field of PinotCapabilitiesBannerWithTrailerEntityTreatmentInput into
 * an object the caller opened, and refuses to read. An input whose base is Absent produces no
 * keys, so the caller ends up with an empty object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBannerWithTrailerEntityTreatmentInput

object PinotBannerWithTrailerAdapter : Adapter<PinotCapabilitiesBannerWithTrailerEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesBannerWithTrailerEntityTreatmentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: PinotCapabilitiesBannerWithTrailerEntityTreatmentInput) {
    // Absent leaves out the key. Present(null) writes "base": null. A Present value becomes a
    // nested JSON object.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Wrappers apply from the outside in. present() unwraps the Optional, nullable() writes null
      // or passes the value on, and obj() adds braces around what BaseInputAdapter writes.
      BaseInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }
  }
}
