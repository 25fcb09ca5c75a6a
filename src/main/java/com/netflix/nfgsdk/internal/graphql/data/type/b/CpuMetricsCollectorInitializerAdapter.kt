package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollectorInitializer

public object CpuMetricsCollectorInitializerAdapter : Adapter<CpuMetricsCollectorInitializer> {
  /**
   * Reading is an error because this input type is only written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CpuMetricsCollectorInitializer = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuMetricsCollectorInitializer,
  ) {
    // Skipping Absent keeps the key out entirely, so the object can have no fields.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() places FTLSessionAdapter's fields inside their own braces.
      SectionBaseAdapter.obj().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
