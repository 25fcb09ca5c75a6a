package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapters {
  object `IdFragmentAdapter` : Adapter<IdFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var `id`: String? = null
      loop@ while (true) {
        // Index 0 maps to "id"; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `id` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField does not return, so the !! below cannot fail.
      if (`id` == null) {
        missingField(reader, "id")
      }
      return IdFragment(
        `id` = `id`!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        IdFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    const val VERSION = 8
  }
}
