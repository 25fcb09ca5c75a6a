package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReader

/**
 * Writes ProcFileReader. Its only field, base, goes through AppBaseInputAdapter.
 */
object SystemMetricsCollector: Adapter<ProcFileReader> {
  public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      ProcFileReader = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ProcFileReader
  ) {
    // An Absent base leaves the object with no fields, while Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().present().toJson(writer,
          adapters, value.base)
    }
  }
}
