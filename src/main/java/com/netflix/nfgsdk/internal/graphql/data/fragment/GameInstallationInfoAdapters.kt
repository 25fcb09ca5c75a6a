/*
 * Reads and writes GameInstallationInfo as JSON. GameInstallationInfoAdapter handles gameId and
 * passes the androidInstallation object to AndroidInstallationAdapter. That adapter is wrapped by
 * obj() for the braces and by nullable(), so a JSON null maps to null. In each adapter, fromJson
 * and toJson forward to public read and write functions, which work on the fields of an object the
 * caller has already opened. Reading accepts any key order, while writing always emits every key
 * in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GameInstallationInfoAdapters {
  object AndroidInstallationAdapter : Adapter<GameInstallationInfo.AndroidInstallation> {
    /**
     * Indices into this list are the when-branch numbers in read: minMemoryGb is 0 and appStoreUrl
     * is 5.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "minMemoryGb", "minSdkVersion", "packageSizeInMb", "numProcessors", "packageName", "appStoreUrl"
    )
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameInstallationInfo.AndroidInstallation = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameInstallationInfo.AndroidInstallation,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameInstallationInfo.AndroidInstallation {
      // All six values start as null; a field missing from the input keeps that null, and a
      // repeated key keeps its last value.
      var minMemoryGb: Int? = null
      var minSdkVersion: Int? = null
      var packageSizeInMb: Int? = null
      var numProcessors: Int? = null
      var packageName: String? = null
      var appStoreUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // packageName is read with the non-null StringAdapter, unlike the nullable adapters used
          // for the other five fields.
          4 -> packageName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // packageName is the one required field; missingField throws when it is absent.
      return GameInstallationInfo.AndroidInstallation(
        minMemoryGb,
        minSdkVersion,
        packageSizeInMb,
        numProcessors,
        packageName ?: missingField(reader, "packageName"),
        appStoreUrl
      )
    }

    /**
     * Each key is written even when its value is null, so the output always has six pairs; a null
     * minMemoryGb appears as a JSON null.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameInstallationInfo.AndroidInstallation,
    ) {
      writer.name("minMemoryGb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
      writer.name("minSdkVersion")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
      writer.name("packageSizeInMb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
      writer.name("numProcessors")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
      writer.name("packageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
      writer.name("appStoreUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
    }
  }

  object GameInstallationInfoAdapter : Adapter<GameInstallationInfo> {
    /**
     * Index 0 is gameId and index 1 is androidInstallation, matching the when branches in read.
     */
    private val RESPONSE_NAMES: List<String> = listOf("gameId", "androidInstallation")
    const val VERSION = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameInstallationInfo = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameInstallationInfo,
    ) = write(writer, customScalarAdapters, value)

    /**
     * For {"androidInstallation":null,"gameId":3} the loop accepts the keys in that order and
     * returns GameInstallationInfo(3, null); without gameId, missingField throws.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo {
      var gameId: Int? = null
      var androidInstallation: GameInstallationInfo.AndroidInstallation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // An absent key and an explicit null both leave androidInstallation null, while a nested
          // object without packageName makes the whole read throw.
          1 -> androidInstallation = AndroidInstallationAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GameInstallationInfo(
        gameId ?: missingField(reader, "gameId"),
        androidInstallation
      )
    }

    /**
     * Writes only the name/value pairs; the caller opens and closes the Game object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameInstallationInfo,
    ) {
      // gameId is written first, then androidInstallation, which is written as JSON null when
      // absent.
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("androidInstallation")
      AndroidInstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.androidInstallation)
    }
  }
}
