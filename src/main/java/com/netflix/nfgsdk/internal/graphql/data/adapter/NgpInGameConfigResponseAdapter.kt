/*
 * Converts the in-game config query's response data between JSON and Data objects. DataAdapter
 * handles the top-level field and passes the nested object to NgpInGameConfigAdapter, which keeps
 * an untyped JSON value. Each fromJson loop reads fields by name until selectName returns anything
 * but 0. Each toJson writes name/value pairs into an object its caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery.NgpInGameConfig

/**
 * JSON adapters for the data of NgpInGameConfigOperation.
 */
object NgpInGameConfigResponseAdapter {
  object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpInGameConfig: NgpInGameConfig? = null
      while (true) {
        // Field order in the response does not matter, and a repeated key leaves the last value
        // read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around NgpInGameConfigAdapter, which reads only
          // the fields inside it.
          0 -> ngpInGameConfig = NgpInGameConfigAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only ngpInGameConfig is required. missingField does not return, which lets the non-null
      // Data constructor accept the smart-cast value.
      if (ngpInGameConfig == null) {
        missingField(reader, "ngpInGameConfig")
      }
      return Data(
        ngpInGameConfig = ngpInGameConfig,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Data) {
      writer.name("ngpInGameConfig")
      NgpInGameConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpInGameConfig)
    }
  }

  object NgpInGameConfigAdapter : Adapter<NgpInGameConfig> {
    private val RESPONSE_NAMES: List<String> = listOf("overriddenInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfig {
      // Stays null both when the key is absent and when it holds JSON null, so callers see no
      // difference; no missingField check follows.
      var overriddenInGameConfig: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts any JSON value: for example, {"a":1} becomes a map and
          // [1,2] becomes a list, rather than a typed model.
          0 -> overriddenInGameConfig = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpInGameConfig(
        overriddenInGameConfig = overriddenInGameConfig
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpInGameConfig) {
      writer.name("overriddenInGameConfig")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.overriddenInGameConfig)
    }
  }
}
