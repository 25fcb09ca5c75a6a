package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object FragmentAdapters {
  public object ArtworkDataAdapter : Adapter<ArtworkData> {
    public const val SCHEMA_VERSION: Int = 8

    /**
     * The position in this list is the index that selectName returns. Reordering it would shift
     * the when branches in fromJson.
     */
    private val selectionNames: List<String> = listOf(
      "artwork",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData {
      var artwork: ArtworkData.Artwork? = null
      while (true) {
        // Any result other than 0 ends the loop, so a field that never appears stays null.
        when (reader.selectName(selectionNames)) {
          0 -> artwork = ArtworkAdapter.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArtworkData(
        artwork = artwork
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkData,
    ) {
      writer.name("artwork")
      // nullable() lets a null artwork be written out as JSON null.
      ArtworkAdapter.obj().nullable()
          .toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  public object ArtworkAdapter : Adapter<ArtworkData.Artwork> {
    public const val SCHEMA_VERSION: Int = 8

    /**
     * Index 0 maps to key and 1 to url in fromJson's when branches.
     */
    private val selectionNames: List<String> = listOf(
      "key",
      "url",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData.Artwork {
      var key: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(selectionNames)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArtworkData.Artwork(
        key = key,
        url = url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkData.Artwork,
    ) {
      // These names must match selectionNames so that fromJson can read this output back.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
