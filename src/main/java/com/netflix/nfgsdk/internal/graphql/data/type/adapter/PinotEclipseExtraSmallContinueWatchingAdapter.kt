/*
 * Writes PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput, whose one
 * optional field is base, into an object the caller has opened. fromJson throws, so this type can
 * only be sent.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput

object PinotEclipseExtraSmallContinueWatchingAdapter : Adapter<PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput {
    // Throws regardless of what the reader holds, with no attempt to read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput) {
    // Absent produces no key. Present(null) writes "base": null. A Present object is written
    // through BaseInputAdapter inside its own braces.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }
  }
}
