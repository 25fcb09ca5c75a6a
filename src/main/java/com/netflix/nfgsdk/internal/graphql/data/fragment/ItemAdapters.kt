package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ItemAdapters {
  public object ItemIdAdapter : Adapter<ItemId> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ItemId {
      var id: String? = null
      // The loop ends at the first name not in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id throws rather than producing an ItemId.
      return ItemId(id ?: missingField(reader, "id"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ItemId,
    ) {
      // Writes into an object the caller has already opened.
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id")
  }
}
