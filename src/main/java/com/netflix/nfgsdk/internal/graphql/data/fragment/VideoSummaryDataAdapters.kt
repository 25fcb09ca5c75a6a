/*
 * Converts the video summary fragment between Apollo JSON and VideoSummaryData in a single pass
 * over the object, with no fragment rewinds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object VideoSummaryDataAdapters {
  object VideoSummaryDataAdapter : Adapter<VideoSummaryData> {
    private val NAMES: List<String> = listOf("__typename", "videoId", "unifiedEntityId", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoSummaryData = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoSummaryData,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Expects the reader to be inside the object. __typename, videoId and unifiedEntityId are
     * required and title is optional; for example,
     * {"__typename":"Video","videoId":7,"unifiedEntityId":"u"} gives title = null, while dropping
     * videoId throws.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSummaryData {
      var typename: String? = null
      var videoId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      // selectName gives the index into NAMES; any other result ends the loop.
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike SectionAdapter, a missing __typename goes through missingField like the other
      // required fields; each check throws, so the constructor below receives non-null values.
      if (typename == null) {
        missingField(reader, "__typename")
      }

      if (videoId == null) {
        missingField(reader, "videoId")
      }

      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }

      return VideoSummaryData(
        __typename = typename,
        videoId = videoId,
        unifiedEntityId = unifiedEntityId,
        title = title
      )
    }

    /**
     * Writes all four names in NAMES order, with JSON null for a null title; the enclosing object
     * is opened and closed by the caller.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VideoSummaryData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("videoId")
      IntAdapter.toJson(writer, customScalarAdapters, value.videoId)

      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
