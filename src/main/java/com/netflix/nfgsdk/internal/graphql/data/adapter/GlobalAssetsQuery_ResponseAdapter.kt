/*
 * Converts the global assets query response between JSON and its data classes, with one adapter
 * for each level of nesting. Data reads the optional globalAssets array and hands each element to
 * GlobalAsset, which hands its artwork object to Artwork, which reads the url string. Every field
 * at every level is nullable, so missing keys or JSON nulls become nulls instead of errors. Each
 * toJson writes the same three levels back in the same shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object GlobalAssetsQuery_ResponseAdapter {
  public object Artwork :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Artwork> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Artwork {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so both {"url": null} and {} give an
          // Artwork whose url is null.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Artwork(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Artwork,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Data :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Data {
      var globalAssets: List<com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.GlobalAsset?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the right, the chain says the array may be null, it is a list, each element
          // may be null, and each non-null element is an object read by GlobalAsset; for [null,
          // {"artwork": null}] the result holds two entries, a null and a GlobalAsset with a null
          // artwork.
          0 -> globalAssets =
              GlobalAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the globalAssets key leaves this null, the same result as an explicit
      // JSON null.
      return com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Data(
        globalAssets = globalAssets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Data,
    ) {
      writer.name("globalAssets")
      // Uses the same adapter chain as fromJson, so a list read from JSON is written back with the
      // same shape, null elements included.
      GlobalAsset.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.globalAssets)
    }
  }

  public object GlobalAsset :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.GlobalAsset> {
    /**
     * Any key other than artwork is skipped by selectName, and the loop only continues while it
     * returns 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.GlobalAsset {
      var artwork: com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.Artwork? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is not asked to buffer here, because Artwork reads its object in a single pass
          // and never rewinds.
          0 -> artwork = Artwork.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.GlobalAsset(
        artwork = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.LocalizedNetflixGamesLogoQuery.GlobalAsset,
    ) {
      writer.name("artwork")
      // A null artwork is written as a JSON null under the artwork name, so fromJson reads it back
      // as null.
      Artwork.obj().nullable().toJson(writer, customScalarAdapters,
          value.artwork)
    }
  }
}
