package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.BasePlatformInput

/**
 * Writes only base, using the same BaseAdapter as PlatformInfoAdapter. An input with base absent
 * produces no fields.
 */
object LocalLoggerInputAdapter : Adapter<BasePlatformInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): BasePlatformInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
      value: BasePlatformInput) {
    // Present(null) writes "base": null rather than leaving the key out.
    if (value.base is Optional.Present) {
      writer.name("base")
      BaseAdapter.obj().nullable().present().toJson(writer,
          adapters, value.base)
    }
  }
}
