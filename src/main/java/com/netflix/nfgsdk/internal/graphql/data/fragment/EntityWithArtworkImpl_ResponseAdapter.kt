/*
 * Converts between JSON and the PinotStandardBoxshotEntityTreatment model and its nested parts,
 * using one adapter object per nested type. EntityWithArtwork reads the top object and hands
 * unifiedEntity to UnifiedEntity and contextualArtwork to ContextualArtwork, which in turn hands
 * verticalArtwork to VerticalArtwork. UnifiedEntity and VerticalArtwork read __typename, rewind,
 * and read the same object again through a fragment adapter, so their callers wrap them with
 * obj(true). Writing mirrors reading, field by field in the same order.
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

object EntityWithArtworkImpl_ResponseAdapter {

  object ContextualArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.ContextualArtwork> {

    /**
     * Each key's position in this list is the number its when branch matches below, so reordering
     * the list means renumbering the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.ContextualArtwork {

      var verticalArtwork: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null

      // The loop reads keys until selectName yields an index that is not in RESPONSE_NAMES. If the
      // key never appears, verticalArtwork stays null, and the nullable model field accepts that.
      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          // obj(true) buffers the nested object because VerticalArtwork.fromJson rewinds over it.
          // nullable() turns a JSON null into a null field.
          0 -> verticalArtwork = VerticalArtwork.obj(true).nullable().fromJson(reader, adapters)

          else -> break

        }

      }

      return com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.ContextualArtwork(

        verticalArtwork

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.ContextualArtwork

    ) {

      writer.name("verticalArtwork")

      // The enclosing obj() wrapper opens and closes the object around these name and value
      // writes. A null verticalArtwork is written as JSON null.
      VerticalArtwork.obj(true).nullable().toJson(writer, adapters, value.verticalArtwork)
    }

  }

  object EntityWithArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment> {

    private val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment {

      var unifiedEntity: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null

      var contextualArtwork: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> unifiedEntity = UnifiedEntity.obj(true).nullable().fromJson(reader, adapters)

          // ContextualArtwork never rewinds, so plain obj() is enough here rather than obj(true).
          // Both fields stay null when absent, with no missingField check.
          1 -> contextualArtwork = ContextualArtwork.obj().nullable().fromJson(reader, adapters)

          else -> break

        }

      }

      return com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment(

        unifiedEntity,

        contextualArtwork

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment

    ) {

      writer.name("unifiedEntity")

      UnifiedEntity.obj(true).nullable().toJson(writer, adapters, value.unifiedEntity)

      writer.name("contextualArtwork")

      ContextualArtwork.obj().nullable().toJson(writer, adapters, value.contextualArtwork)
    }

  }

  object UnifiedEntity : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.UnifiedEntity> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.UnifiedEntity {

      // typename starts as null so that a missing key can be caught after the loop by
      // missingField, which throws instead of returning.
      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      // After the rewind, the fragment adapter sees the whole object, __typename included, and
      // takes its own fields from it. This depends on the buffering that obj(true) provides in the
      // parent adapter.
      val unifiedEntityFields = MovieOrShowEntityImpl_ResponseAdapter.MovieOrShowEntityAdapter.fromJson(reader, adapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.UnifiedEntity(

        typename ?: missingField(reader, "__typename"),

        unifiedEntityFields

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.UnifiedEntity

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      // Fragment fields are written into the same object right after __typename, with no nested
      // name, matching how fromJson read them from a single object.
      MovieOrShowEntityImpl_ResponseAdapter.MovieOrShowEntityAdapter.toJson(writer, adapters, value.movieOrShowEntity)
    }

  }

  object VerticalArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.VerticalArtwork> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.VerticalArtwork {

      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      // This is the same two-pass read as in UnifiedEntity: the snapshot fragment adapter parses
      // the rewound object. Its result is the value that toJson later writes from basicImage.
      val artworkFields = SnapshotAdapters.SnapshotAdapter.fromJson(reader, adapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.VerticalArtwork(

        typename ?: missingField(reader, "__typename"),

        artworkFields
      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment.VerticalArtwork

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      SnapshotAdapters.SnapshotAdapter.toJson(writer, adapters, value.basicImage)
    }

  }

}
