/*
 * Maps a JSON object carrying one string "id" to PinotZeroItemsSection and back. Reading scans
 * names until selectName reports something other than "id", then requires that id was seen.
 * Writing emits only the "id" name and value, so the caller must open and close the enclosing
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ItemAdapters {
  public object ItemIdAdapter : Adapter<PinotZeroItemsSection> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotZeroItemsSection {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws rather than producing an PinotZeroItemsSection.
      return PinotZeroItemsSection(id ?: missingField(reader, "id"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotZeroItemsSection,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

    }

    /**
     * This holds a single entry, so index 0 in fromJson always means "id".
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id")
  }
}
