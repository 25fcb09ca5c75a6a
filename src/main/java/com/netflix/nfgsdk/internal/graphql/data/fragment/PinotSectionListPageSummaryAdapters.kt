/*
 * Converts a page summary between Apollo JSON and the PinotSectionListPageSummary model in both
 * directions. The summary adapter reads six fields by name and hands trackingInfo to
 * TrackingInfoAdapter. That adapter reads the typename and request id, then rewinds the same
 * object to read the game fields through GameInfoAdapter when the typename matches. Writing
 * follows the same chain and puts the game fields flat inside the tracking info object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object PinotSectionListPageSummaryAdapters {
  internal object PinotSectionListPageSummaryAdapter : Adapter<PinotSectionListPageSummary> {
    /**
     * Order matters here: selectName returns a position in this list, and the branches in fromJson
     * match that position by index.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "expiresTime",
        "id",
        "version",
        "sessionId",
        "displayString",
        "trackingInfo"
    )

    /**
     * Fields may arrive in any order, and each matched name fills its local. Any result outside
     * 0..5 ends reading, so a field that is absent stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary {
      var expiresTime: Any? = null
      var id: String? = null
      var version: String? = null
      var sessionId: String? = null
      var displayString: String? = null
      var trackingInfo: PinotSectionListPageSummary.TrackingInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) buffers the tracking object so that TrackingInfoAdapter can rewind over it.
          // nullable() lets a JSON null give a null trackingInfo.
          5 -> trackingInfo = TrackingInfoAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> {
            // id is the only required field in this object, and the other five may be absent or
            // null.
            if (id == null) {
              missingField(reader, "id")
            }
            return PinotSectionListPageSummary(expiresTime, id, version, sessionId,
                displayString, trackingInfo)
          }
        }
      }
    }

    /**
     * Writes all six names in RESPONSE_NAMES order, even when their values are null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPageSummary
    ) {
      writer.name("expiresTime")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("sessionId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("trackingInfo")
      TrackingInfoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
    }
  }

  internal object TrackingInfoAdapter : Adapter<PinotSectionListPageSummary.TrackingInfo> {
    /**
     * gameId and gameUnifiedEntityId are not listed here because GameInfoAdapter reads them on a
     * second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "requestId"
    )

    /**
     * Reads one buffered object in two passes. The first pass collects __typename and requestId.
     * The second pass comes after the rewind and parses the game fields only when the typename
     * check passes, so otherwise gameInfo stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.TrackingInfo {
      var __typename: String? = null
      var requestId: String? = null
      var gameInfo: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The type check below needs the typename, so a missing typename throws before requestId is
      // validated.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The game fields are only read again when the typename matches the games page tracking info
      if (possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind depends on the buffering that obj(true) gives at the call site.
        reader.rewind()
        gameInfo = GameInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      // requestId is checked after the game pass, so a missing requestId still fails even when
      // game fields were read.
      if (requestId == null) {
        missingField(reader, "requestId")
      }
      return PinotSectionListPageSummary.TrackingInfo(__typename, requestId, gameInfo)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPageSummary.TrackingInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // Game fields are written flat into the same object rather than nested, which matches how
      // fromJson reads them from one object.
      if (value.onPinotGamesSdkPageTrackingInfo != null) {
        GameInfoAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo!!)
      }
    }
  }

  internal object GameInfoAdapter : Adapter<PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "gameId",
        "gameUnifiedEntityId"
    )

    /**
     * Both game fields are nullable, so this adapter never reports a missing field. A typename
     * match with neither field present gives an object with two nulls.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo {
      var gameId: String? = null
      var gameUnifiedEntityId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gameId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> gameUnifiedEntityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> return PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo(gameId, gameUnifiedEntityId)
        }
      }
    }

    /**
     * Writes names into the caller's open object without beginning or ending one, which lets
     * TrackingInfoAdapter emit these fields inline.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionListPageSummary.OnPinotGamesSdkPageTrackingInfo
    ) {
      writer.name("gameId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("gameUnifiedEntityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
    }
  }
}
