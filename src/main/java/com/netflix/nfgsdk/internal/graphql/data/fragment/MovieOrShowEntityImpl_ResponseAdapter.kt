/*
 * Decodes and encodes MovieOrShowEntity. fromJson reads __typename first. Only when that type
 * matches does it rewind and hand the same object to VideoSummaryDataAdapter. toJson writes
 * __typename and then, when a summary is present, writes its fields into the same object.
 * Rewinding requires the caller to supply a buffered reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object MovieOrShowEntityImpl_ResponseAdapter {
  object

   MovieOrShowEntityAdapter : Adapter<MovieOrShowEntity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    // Decodes a MovieOrShowEntity whose onSuccess fragment is filled only for the concrete types listed below.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieOrShowEntity {
      var __typename: String? = null
      var onSuccess: VideoSummaryData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename raises IllegalStateException here and does
      // not go through missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The fragment is only present on these concrete types
      if (possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(customScalarAdapters.falseVariables,
            __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // With __typename "Movie" the rewound object is read again for the summary. With a type
        // that is not listed, such as "Person", the reader is left as it is and videoSummaryData
        // stays null.
        reader.rewind()
        onSuccess =
            VideoSummaryDataAdapters.VideoSummaryDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return MovieOrShowEntity(
        __typename = __typename,
        videoSummaryData = onSuccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MovieOrShowEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null summary writes nothing beyond __typename, so decoding that output gives null again.
      val __onSuccess = value.videoSummaryData
      if (__onSuccess != null) {
        VideoSummaryDataAdapters.VideoSummaryDataAdapter.toJson(writer, customScalarAdapters, __onSuccess)
      }
    }
  }
}
