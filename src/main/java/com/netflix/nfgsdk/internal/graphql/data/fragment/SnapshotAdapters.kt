/*
 * Converts BasicImage to and from a JSON object with optional key and url strings, where fromJson
 * and toJson forward to read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SnapshotAdapters {
  object SnapshotAdapter : Adapter<BasicImage> {
    private val FIELD_NAMES = listOf("key", "url")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BasicImage
    ) = write(writer, customScalarAdapters, value)


    /**
     * Both fields are optional: an absent key leaves its value null, and if a key repeats, the
     * last value wins. The loop stops when selectName returns anything other than 0 or 1.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage {
      var key: String? = null
      var url: String? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      return BasicImage(key, url)
    }


    /**
     * Both keys are always written, each as a JSON null when the value is null, in the same order
     * as FIELD_NAMES.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BasicImage
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
