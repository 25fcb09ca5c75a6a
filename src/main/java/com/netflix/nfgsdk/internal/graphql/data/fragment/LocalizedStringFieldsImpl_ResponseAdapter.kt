/*
 * Reads and writes LocalizedStringFields objects: fromJson collects a required __typename and a
 * nullable value, and toJson writes both back in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LocalizedStringFieldsImpl_ResponseAdapter {
  object `LocalizedStringFieldsAdapter` : Adapter<LocalizedStringFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizedStringFields {
      var `__typename`: String? = null
      var `value`: String? = null
      // Any name outside RESPONSE_NAMES, or the end of the object, stops the loop, so fields after
      // such a name are not read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, which is why the !! below never sees null.
      if (`__typename` == null) {
        missingField(reader, "__typename")
      }
      return LocalizedStringFields(
        `__typename`  = `__typename`!!,
        `value` = `value`
      )
    }

    /**
     * Both names are always written, and a null value is written as an explicit JSON null rather
     * than omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        LocalizedStringFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "value"
    )

    const val VERSION = 8
  }
}
