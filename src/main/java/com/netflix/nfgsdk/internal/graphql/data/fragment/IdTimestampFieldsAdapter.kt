/*
 * Converts a JSON object's "id" and "createTimestamp" fields to and from a SnapshotLite, reading
 * the id with Apollo's string adapter and the timestamp with the untyped AnyAdapter. fromJson
 * stores each field it recognises, then checks that both were seen before building the result.
 * toJson writes the two names and values in fixed order and writes no object start or end itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdTimestampFieldsAdapter {
  object ExecuteAdapter : Adapter<SnapshotLite> {
    private val names = listOf("id", "createTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotLite {
      var id: String? = null
      var createTimestamp: Any? = null
      // Read known fields until the object has no more of them
      while (true) {
        // selectName gives the index of the matched name in names (0 is id, 1 is createTimestamp),
        // and any other result ends the loop.
        when (reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so after these checks both values are known non-null for the
      // constructor.
      if (id == null) {
        missingField(reader, "id")
      }
      if (createTimestamp == null) {
        missingField(reader, "createTimestamp")
      }
      return SnapshotLite(
        id = id,
        createTimestamp = createTimestamp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SnapshotLite,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
    }
  }
}
