package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesContinueWatchingSectionTreatmentInput

public object PinotContinueWatchingInputAdapter : Adapter<CapabilitiesContinueWatchingSectionTreatmentInput> {
  /**
   * Input types are write-only here, so any fromJson call throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CapabilitiesContinueWatchingSectionTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CapabilitiesContinueWatchingSectionTreatmentInput,
  ) {
    // An Absent base omits the key, and Present(null) is written as "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // name() has to come before the nested value.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
