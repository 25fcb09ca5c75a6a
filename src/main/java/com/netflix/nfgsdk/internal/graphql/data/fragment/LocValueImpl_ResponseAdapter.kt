/*
 * Converts the LocValue fragment, a single nullable string field named value, to and from JSON;
 * LabelAdapter reuses it on the label object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LocValueImpl_ResponseAdapter {
  object LocValueAdapter : Adapter<LocValue> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocValue {
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and an explicit JSON null both leave value as null, so the two cases
          // can't be told apart afterwards.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LocValue(
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LocValue
    ) {
      // The key is always written, as null when value is null.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
