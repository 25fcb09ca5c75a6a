package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSectionsInputAdapter

/**
 * Serializes PinotCapabilitiesSectionBaseInput as a GraphQL input object. It is only ever written and never read back.
 */
object PinotCapabilitiesSectionBaseInput_InputAdapter : Adapter<PinotCapabilitiesSectionBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesSectionBaseInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesSectionBaseInput,
  ) {
    // An absent field is left out entirely, while Present(null) still writes an explicit JSON null
    // through nullable().
    if (value.capabilitiesBySectionTreatment is Optional.Present) {
      writer.name("capabilitiesBySectionTreatment")
      PinotSectionsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesBySectionTreatment)
    }
  }
}
