/*
 * Serializes an AppView input object for a GraphQL request, writing only the fields that were set.
 * Reading one back is rejected, since input types are sent and never parsed from a response.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AppView

object AppViewAdapter: Adapter<AppView> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppView {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppView,
  ) {
    // Optional.Absent leaves the key out entirely, while Present(null) writes "base": null through
    // nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
