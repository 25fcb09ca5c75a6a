package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as PrivacySettingScope

/**
 * Response adapters for CurrentPlayerPrivacySettingsQuery. The obj() wrapper around each adapter
 * opens and closes the JSON object, so read and write here only handle the fields inside it.
 */
object NpgPrivacySettingQuery_ResponseAdapter {
  object CurrentPlayerAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) = write(writer, customScalarAdapters, value)

    /**
     * Fields may arrive in any order. The loop keeps reading until selectName gives an index
     * outside RESPONSE_NAMES, and a repeated key overwrites the earlier value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var metric: NgpCurrentPlayer? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns "ngpCurrentPlayer": null into Data(null), and a missing key also
          // leaves it null, so neither case fails here.
          0 -> metric = PrivacySettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(metric)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      writer.name("ngpCurrentPlayer")
      PrivacySettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object PrivacySettingsAdapter : Adapter<NgpCurrentPlayer> {
    private val RESPONSE_NAMES: List<String> = listOf("privacySettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCurrentPlayer = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCurrentPlayer
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer {
      var metric: PrivacySettings? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> metric = SettingsAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // privacySettings is required. If the key never appeared, missingField throws instead of
      // building a player without it.
      return NgpCurrentPlayer(metric ?: missingField(reader,
          "privacySettings"))
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCurrentPlayer
    ) {
      writer.name("privacySettings")
      SettingsAdapter.obj().toJson(writer, customScalarAdapters, value.privacySettings)
    }
  }

  object SettingsAdapter : Adapter<PrivacySettings> {
    private val RESPONSE_NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrivacySettings = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettings
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettings {
      var list: List<Setting?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // There are two null layers here. "settings": null gives a null list, and [null,
          // {"id":"a","scope":...}] gives a two-element list whose first entry is null.
          0 -> list = SettingAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PrivacySettings(list)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettings
    ) {
      writer.name("settings")
      SettingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object SettingAdapter : Adapter<Setting> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "scope")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Setting = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Setting
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Setting {
      var id: String? = null
      var scope: PrivacySettingScope? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scope = PrivacySettingScopeAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. id is checked first, so when both are missing the error names
      // id.
      return Setting(id
          ?: missingField(reader, "id"), scope ?:
          missingField(reader, "scope"))
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Setting
    ) {
      // Keys are written in a fixed order, while read accepts any order. A round trip may
      // therefore reorder keys but keeps their values.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scope")
      PrivacySettingScopeAdapter.write(writer, customScalarAdapters, value.scope)
    }
  }
  /**
   * The NGPPlayerPrivacy_SettingScope enum as its raw string; an unknown value becomes UNKNOWN__.
   */
  object PrivacySettingScopeAdapter : Adapter<PrivacySettingScope> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PrivacySettingScope = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingScope
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrivacySettingScope =
        PrivacySettingScope.fromRawValue(reader.nextString()!!)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingScope
    ) {
      writer.value(value.value)
    }
  }
}
