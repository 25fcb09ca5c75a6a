package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

class GameTrackingInfo(
    private val videoId: Int,
    private val unifiedEntityId: String,
    val requestId: String,
    private val rank: Int,
    private val row: Int,
    val trackId: Int?,
    private val imageKey: String? = null
) : TrackingInfo {

    /**
     * Built once in init, so its contents are fixed at construction.
     */
    private val jsonObject = JSONObject()

    init {
        jsonObject.put("videoId", videoId)
        jsonObject.put("unifiedEntityId", unifiedEntityId)
        jsonObject.put("requestId", requestId)
        jsonObject.put("rank", rank)
        jsonObject.put("row", row)

        if (imageKey != null) {
            jsonObject.put("imageKey", imageKey)
        }

        trackId?.let { jsonObject.put("trackId", it) }
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = jsonObject

    override fun toString(): String = jsonObject.toString()

    /**
     * Compares all seven fields. Two infos for the same game that differ only in rank or row are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTrackingInfo) return false

        if (videoId != other.videoId) return false
        if (unifiedEntityId != other.unifiedEntityId) return false
        if (requestId != other.requestId) return false
        if (rank != other.rank) return false
        if (row != other.row) return false
        if (trackId != other.trackId) return false
        if (imageKey != other.imageKey) return false

        return true
    }

    /**
     * Uses the same fields as equals. Null trackId or imageKey adds 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + row.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    /**
     * The tracking of a game reached from another game's detail page: [gameId], its [cursor] (the
     * entity id), the list's request id carried on ([modalityId], see [folderId]), its position
     * ([imaginaryTrackId]) and row ([order]), the list's track id ([requestId], see
     * [gameOrderingContext]) and the artwork it was shown with ([source]).
     */
    constructor(
        gameId: Int,
        cursor: String,
        modalityId: String,
        imaginaryTrackId: Int,
        order: Int,
        requestId: String?,
        source: String?,
    ) : this(gameId, cursor, modalityId, imaginaryTrackId, order, requestId?.toIntOrNull(), source)

    /** The list the game was picked from, and its track, as a related game's tracking carries them on. */
    val folderId: String get() = requestId
    val gameOrderingContext: String? get() = trackId?.toString()

    companion object Parser {
        /** [fromJson], under the name the game detail page parses its tracking by. */
        @Throws(JSONException::class)
        fun parse(json: String): GameTrackingInfo = fromJson(json)

        @Throws(JSONException::class)
        fun fromJson(json: String): GameTrackingInfo {
            val jsonObject = JSONObject(json)
            return GameTrackingInfo(
                videoId = jsonObject.getInt("videoId"),
                unifiedEntityId = jsonObject.getString("unifiedEntityId"),
                requestId = jsonObject.getString("requestId"),
                rank = jsonObject.getInt("rank"),
                row = jsonObject.getInt("row"),
                trackId = if (jsonObject.has("trackId")) jsonObject.getInt("trackId") else null,
                imageKey = if (jsonObject.has("imageKey")) jsonObject.getString("imageKey") else null
            )
        }
    }
}
