/*
 * Converts the ImageLoaderImageListener enum to and from a bare JSON string. Reading maps the next
 * string token through fromRawValue, and writing emits rawValue, so a value read in is written
 * back unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener

object ReasonAdapter : Adapter<ImageLoaderImageListener> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
      ImageLoaderImageListener = ImageLoaderImageListener.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: ImageLoaderImageListener
  ) {
    writer.value(value.rawValue)
  }
}
