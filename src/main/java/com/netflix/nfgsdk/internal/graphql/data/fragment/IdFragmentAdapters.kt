/*
 * Reads and writes the single id field of a PinotStandardSectionTreatment as JSON. Keys are
 * matched by name, so their order in the input does not matter, and a missing id makes parsing
 * fail.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapters {
  object IdFragmentAdapter : Adapter<PinotStandardSectionTreatment> {
    private val RESPONSE_NAMES = listOf("id")

    @JvmField
    val version: kotlin.Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardSectionTreatment {
      var id: kotlin.String? = null
      // The loop keeps taking values while selectName returns 0 and stops on any other index. If
      // id appears twice, the later value overwrites the earlier one.
      selectName@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@selectName
        }
      }
      // When no id key was seen, missingField throws instead of returning an object with an empty
      // id.
      return PinotStandardSectionTreatment(
        id ?: missingField(reader, "id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotStandardSectionTreatment,
    ) {
      // Only the name/value pair is written here, so the caller must open and close the
      // surrounding JSON object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
