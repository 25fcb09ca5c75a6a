/*
 * Reads and writes the JSON for PinotBoxShotEntityTreatment, one adapter per object level.
 * ArtworkContainerAdapter hands its two fields to UnifiedEntityAdapter and
 * VerticalArtworkWrapperAdapter, and the latter hands verticalArtwork to ContextualArtworkAdapter.
 * The two leaf adapters read __typename, rewind, and then pass the same object to a fragment
 * adapter. Their parents wrap them with obj(true), which buffers the object so the rewind works.
 * On write, each leaf writes __typename and then lets the fragment adapter add its fields to the
 * same open object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the PinotBoxShotEntityTreatment tree. Each one reads and writes one level of JSON objects.
 */
object GameDetailsAdapters {
  object ArtworkContainerAdapter : Adapter<PinotBoxShotEntityTreatment> {
    /**
     * Index in this list is the value selectName returns, so the order must match the when
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("unifiedEntity",
            "contextualArtwork")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBoxShotEntityTreatment {
      var unifiedEntity: PinotBoxShotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork: PinotBoxShotEntityTreatment.ContextualArtwork? = null
      while(true) {
        // Any result other than a listed index, such as the end of the object, ends the loop. A
        // field that never appears stays null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because UnifiedEntityAdapter rewinds it. nullable() turns
          // a JSON null into a Kotlin null.
          0 -> unifiedEntity =
              UnifiedEntityAdapter.obj(true).nullable().fromJson(reader,adapters)
          // No buffering is needed at this level, since VerticalArtworkWrapperAdapter never
          // rewinds.
          1 -> contextualArtwork =
              VerticalArtworkWrapperAdapter.obj().nullable().fromJson(reader,
                  adapters)
          else -> break
        }
      }
      return PinotBoxShotEntityTreatment(
          unifiedEntity = unifiedEntity,
          contextualArtwork = contextualArtwork
      )
    }

    /**
     * The enclosing obj() wrapper opens and closes the JSON object, so this only writes names and
     * values. Both keys are always written, as null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment
    ) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer,adapters,value.unifiedEntity)
      writer.name("contextualArtwork")
      VerticalArtworkWrapperAdapter.obj().nullable().toJson(writer,adapters,
          value.contextualArtwork)
    }
  }

  object UnifiedEntityAdapter : Adapter<PinotBoxShotEntityTreatment.UnifiedEntity> {
    private val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    /**
     * The reader must be buffered, because the rewind below replays the object for the fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.UnifiedEntity {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader,adapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment adapter sees the whole object again, including __typename, and picks its own
      // fields.
      val gamesTabs =
          MovieOrShowEntityImpl_ResponseAdapter.MovieOrShowEntityAdapter.fromJson(reader,adapters)
      // The check comes after the fragment read, so a missing __typename is reported only once
      // both passes have run. missingField throws.
      if (typename == null) {
        missingField(reader,"__typename")
      }
      return PinotBoxShotEntityTreatment.UnifiedEntity(
        __typename = typename,
        movieOrShowEntity = gamesTabs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.UnifiedEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer,adapters,value.__typename)
      // No name is written here: the fragment's fields are added to the same object, after
      // __typename, which mirrors the rewind on read.
      MovieOrShowEntityImpl_ResponseAdapter.MovieOrShowEntityAdapter.toJson(writer,adapters,value.movieOrShowEntity)
    }
  }

  object VerticalArtworkWrapperAdapter : Adapter<PinotBoxShotEntityTreatment.ContextualArtwork> {
    private val RESPONSE_NAMES: List<String> =
        listOf("verticalArtwork")

    /**
     * Reads the one verticalArtwork field, which may be absent or null.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.ContextualArtwork {
      var metric: PinotBoxShotEntityTreatment.VerticalArtwork? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Buffered because ContextualArtworkAdapter rewinds to let SnapshotAdapter read the same
          // object.
          0 -> metric =
              ContextualArtworkAdapter.obj(true).nullable().fromJson(reader,adapters)
          else -> break
        }
      }
      return PinotBoxShotEntityTreatment.ContextualArtwork(
          verticalArtwork = metric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.ContextualArtwork
    ) {
      writer.name("verticalArtwork")
      ContextualArtworkAdapter.obj(true).nullable().toJson(writer,adapters,value.verticalArtwork)
    }
  }

  object ContextualArtworkAdapter : Adapter<PinotBoxShotEntityTreatment.VerticalArtwork> {
    private val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    /**
     * Follows the same two-pass read as UnifiedEntityAdapter, with SnapshotAdapter as the second
     * reader.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotBoxShotEntityTreatment.VerticalArtwork {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader,adapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      val artwork =
          SnapshotAdapters.SnapshotAdapter.fromJson(reader,adapters)
      // missingField throws when the object had no __typename key, even if SnapshotAdapter parsed
      // it.
      if (typename == null) {
        missingField(reader,"__typename")
      }
      return PinotBoxShotEntityTreatment.VerticalArtwork(
        __typename = typename,
        basicImage = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotBoxShotEntityTreatment.VerticalArtwork
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer,adapters,value.__typename)
      // SnapshotAdapter writes its fields into the object that already holds __typename.
      SnapshotAdapters.SnapshotAdapter.toJson(writer,adapters,value.basicImage)
    }
  }
}
