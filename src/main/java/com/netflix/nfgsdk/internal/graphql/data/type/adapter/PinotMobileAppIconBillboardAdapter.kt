/*
 * Serializes PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput for requests only,
 * writing base and capabilitiesByButton as nested objects, each only when its Optional is Present;
 * fromJson throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput

object PinotMobileAppIconBillboardAdapter : Adapter<PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput {
    // Input types appear only in requests, so there is nothing to parse here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesMobileAppIconBillboardEntityTreatmentInput,
  ) {
    // An Absent field writes neither name nor value, while a Present(null) writes the name
    // followed by JSON null through nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // RequestDataAdapter.obj() nests capabilitiesByButton as its own JSON object.
      RequestDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton)
    }
  }
}
