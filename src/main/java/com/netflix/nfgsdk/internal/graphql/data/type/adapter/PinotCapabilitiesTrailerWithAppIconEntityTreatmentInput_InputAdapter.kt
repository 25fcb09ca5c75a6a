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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput

public object PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput_InputAdapter : Adapter<PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput> {
  /**
   * Input objects are only sent and never parsed, so any attempt to read one fails fast.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput,
  ) {
    // With base Absent, no keys are written and the object ends up empty.
    if (value.base is Optional.Present) {
      writer.name("base")
      // nullable() lets Present(null) come out as "base": null.
      BaseInputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
