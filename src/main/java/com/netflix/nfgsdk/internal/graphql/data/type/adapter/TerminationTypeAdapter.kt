/*
 * Serializes TerminationType as its rawValue string and parses it back from a JSON string token;
 * writeValue emits the same string for Java callers. TvuiCapabilityAdapter writes
 * TVUIArtworkCapability fields by name, reusing TerminationTypeAdapter for both resolution fields,
 * StatsServiceAdapter for roundingStrategy and NullableBooleanAdapter for the four flags. It emits
 * no object brackets of its own, so the fields land in whatever JSON object the caller has open.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TerminationType
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.TVUIArtworkCapability
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatsServiceAdapter

/**
 * Maps this enum to and from its raw JSON string.
 */
public object TerminationTypeAdapter : Adapter<TerminationType> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TerminationType {
    // A JSON null throws NullPointerException here instead of reaching fromRawValue.
    val rawValue = reader.nextString()!!
    return TerminationType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TerminationType,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * Writes the same output as toJson, and is reachable as a static method from Java.
   */
  @JvmStatic
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TerminationType,
  ) {
    writer.value(value.rawValue)
  }
}

/**
 * Writes TVUIArtworkCapability (TVUIArtworkCapability). deviceResolution and artworkResolution are plain
 * nullable values and are written when set; the Optional fields are written only when Present.
 */
object TvuiCapabilityAdapter : Adapter<TVUIArtworkCapability> {
  /**
   * Reading always throws IllegalStateException, so this adapter can only be used where the value
   * is sent, never where a response is parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TVUIArtworkCapability =
      throw IllegalStateException("Input type used in output position")

  /**
   * Fields appear in the order of these blocks, and a null field is skipped entirely rather than
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TVUIArtworkCapability) {
    value.deviceResolution?.let {
      writer.name("deviceResolution")
      TerminationTypeAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.artworkResolution?.let {
      writer.name("artworkResolution")
      TerminationTypeAdapter.toJson(writer, customScalarAdapters, it)
    }
    value.roundingStrategy?.let {
      // Absent writes nothing. Present writes the name, then passes the whole Optional rather than
      // its contents to the wrapped adapter, which unwraps it.
      if (it is Optional.Present) {
        writer.name("roundingStrategy")
        StatsServiceAdapter.nullable().present().toJson(writer, customScalarAdapters, it)
      }
    }
    value.supportsAstcFormat?.let {
      if (it is Optional.Present) {
        writer.name("supportsAstcFormat")
        // Present(null) is written as an explicit JSON null, while an Absent flag leaves the key
        // out.
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, it)
      }
    }
    value.useWebPForLargeImages?.let {
      if (it is Optional.Present) {
        writer.name("useWebPForLargeImages")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, it)
      }
    }
    value.useWebPForAllImages?.let {
      if (it is Optional.Present) {
        writer.name("useWebPForAllImages")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, it)
      }
    }
    value.disablePersonalization?.let {
      if (it is Optional.Present) {
        writer.name("disablePersonalization")
        NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
