/*
 * Converts the RecurringStateEntries fragment to and from JSON. Both dates are carried as untyped
 * JSON values read and written by AnyAdapter and NullableAnyAdapter, rather than as date types.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RecurringStateEntriesImpl_ResponseAdapter {
  object RecurringStateEntriesAdapter : Adapter<RecurringStateEntries> {
    /**
     * Index 0 maps to nextStartDate and index 1 to startDate in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("nextStartDate", "startDate")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecurringStateEntries {
      var nextStartDate: Any? = null
      var startDate: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only startDate is required: missingField throws when it is absent, while a missing
      // nextStartDate stays null.
      return RecurringStateEntries(
        nextStartDate = nextStartDate,
        startDate = startDate ?: missingField(reader, "startDate")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringStateEntries
    ) {
      // Both keys are always written, nextStartDate as null when it has no value.
      writer.name("nextStartDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)
      writer.name("startDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
