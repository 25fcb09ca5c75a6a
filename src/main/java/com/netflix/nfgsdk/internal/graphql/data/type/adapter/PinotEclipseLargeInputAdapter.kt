package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EclipseLargeSectionTreatmentInput

public object PinotEclipseLargeInputAdapter : Adapter<EclipseLargeSectionTreatmentInput> {
  /**
   * Only the write direction exists for this input type, so reading throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EclipseLargeSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EclipseLargeSectionTreatmentInput,
  ) {
    // This check keeps an unset base out of the JSON instead of sending it as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
