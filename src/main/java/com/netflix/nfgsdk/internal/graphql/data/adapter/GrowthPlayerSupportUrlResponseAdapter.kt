/*
 * Converts the growth player support URL mutation's response between JSON and its Data model, in
 * both directions. DataAdapter handles the top-level object and passes the nested
 * growthPlayerSupportUrl object to GrowthPlayerSupportUrlAdapter. That adapter is wrapped by
 * obj(), which opens and closes the object, and by nullable(), which accepts JSON null. On each
 * adapter, fromJson and toJson only forward to read and write, so those two hold all the logic.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GrowthPlayerSupportUrlResponseAdapter {
  object DataAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data> {
    /**
     * selectName returns index 0 for growthPlayerSupportUrl, and the when in read depends on that
     * position in the list.
     */
    private val FIELD_NAMES : List<String> = listOf("growthPlayerSupportUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data {
      var growthPlayerSupportUrl: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl? = null
      // The loop runs until selectName gives anything other than 0. If the field never appears,
      // growthPlayerSupportUrl stays null, which is the same result as an explicit JSON null, so a
      // missing field is not an error here.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> growthPlayerSupportUrl =
              GrowthPlayerSupportUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data(
          growthPlayerSupportUrl = growthPlayerSupportUrl)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.Data,
    ) {
      // Only the field name and value are written here; the caller opens and closes the
      // surrounding object.
      writer.name("growthPlayerSupportUrl")
      GrowthPlayerSupportUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.growthPlayerSupportUrl)
    }
  }

  object GrowthPlayerSupportUrlAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl> {
    private val FIELD_NAMES : List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl): Unit = write(writer,
        customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl {
      // The type is Any? because NullableAnyAdapter keeps whatever JSON value arrives, such as a
      // string, number, map or list, without checking its type. A missing url and a null url both
      // give null.
      var url: Any? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl(url = url)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl,
    ) {
      // A null url is written as an explicit JSON null rather than being left out.
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
