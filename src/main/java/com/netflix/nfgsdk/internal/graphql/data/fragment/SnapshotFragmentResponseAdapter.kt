/*
 * Converts a snapshot fragment between JSON and Snapshot. SnapshotFragmentAdapter reads the three
 * top-level fields and writes them back in the same order. It hands createTimestamp to AnyAdapter
 * and the directDownload object to DirectDownloadAdapter. Both adapters work on an object that is
 * already open, and obj() opens and closes the nested directDownload object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SnapshotFragmentResponseAdapter {
  object SnapshotFragmentAdapter : Adapter<Snapshot> {
    /**
     * The indexes in this list are the branch numbers in fromJson: 0 is id, 1 is createTimestamp
     * and 2 is directDownload.
     */
    private val FIELD_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Snapshot.DirectDownload? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps the timestamp as whatever JSON value arrives, so its type is not
          // checked here.
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is enough here, since DirectDownloadAdapter never rewinds.
          2 -> directDownload = DirectDownloadAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, so if any key never appeared, missingField throws and no
      // Snapshot is built.
      return Snapshot(id = id ?: missingField(reader, "id"), createTimestamp = createTimestamp ?:
          missingField(reader, "createTimestamp"), directDownload = directDownload ?:
          missingField(reader, "directDownload"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      // The timestamp goes back out through AnyAdapter as the same untyped value it was read as.
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      DirectDownloadAdapter.obj().toJson(writer, customScalarAdapters,
          value.directDownload)
    }
  }

  object DirectDownloadAdapter : Adapter<Snapshot.DirectDownload> {
    private val FIELD_NAMES: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot.DirectDownload {
      var base64Data: String? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The base64 string is kept as text, and nothing here decodes it.
      return Snapshot.DirectDownload(base64Data = base64Data ?: missingField(reader, "base64Data"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot.DirectDownload
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
