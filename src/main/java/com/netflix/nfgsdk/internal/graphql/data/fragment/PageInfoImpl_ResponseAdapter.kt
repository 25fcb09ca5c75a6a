/*
 * Converts a paging-info JSON object into a PageInfo value and back. Fields may arrive in any
 * order; the two booleans are required, while both cursors may be absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoImpl_ResponseAdapter {
  object PageInfoAdapter : Adapter<PageInfo> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order.
     */
    private val names: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
        "endCursor")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PageInfo {
      var _hasNextPage: Boolean? = null
      var _hasPreviousPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      // Keeps taking known field names until selectName returns something outside 0..3; for
      // example, -1 at the end of the object falls to the else branch and ends the loop.
      loop@ while(true) {
        when(reader.selectName(names)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, adapters)
          1 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, adapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, adapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // If either boolean was never read, missingField raises an error instead of building the
      // object; cursors that were never read simply stay null.
      return PageInfo(
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
        hasPreviousPage = _hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PageInfo
    ) {
      // Writes the four fields in fixed order. The cursors go through the nullable adapter, so a
      // null cursor is accepted.
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, adapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, adapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, adapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, adapters, value.endCursor)
    }
  }
}
