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
 * Adapters for EntityWithArtwork; only nested objects whose adapters rewind are read through
 * obj(true).
 */
object EntityWithArtworkImpl_ResponseAdapter {

  /**
   * Reads its single field in one pass with no rewind, so callers use obj() without buffering.
   */
  object ContextualArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.ContextualArtwork> {

    private val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.ContextualArtwork {

      var verticalArtwork: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.VerticalArtwork? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          // VerticalArtwork.fromJson rewinds, so it needs the buffered obj(true) reader; a JSON
          // null gives null.
          0 -> verticalArtwork = VerticalArtwork.obj(true).nullable().fromJson(reader, adapters)

          else -> break

        }

      }

      return com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.ContextualArtwork(

        verticalArtwork

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.ContextualArtwork

    ) {

      writer.name("verticalArtwork")

      VerticalArtwork.obj(true).nullable().toJson(writer, adapters, value.verticalArtwork)
    }

  }

  object EntityWithArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork> {

    /**
     * The indices 0 and 1 in the when below follow this order; reordering the list misroutes
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork {

      var unifiedEntity: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.UnifiedEntity? = null

      var contextualArtwork: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.ContextualArtwork? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> unifiedEntity = UnifiedEntity.obj(true).nullable().fromJson(reader, adapters)

          // No buffering here because ContextualArtwork.fromJson never rewinds.
          1 -> contextualArtwork = ContextualArtwork.obj().nullable().fromJson(reader, adapters)

          else -> break

        }

      }

      // Both fields are nullable, so an absent key leaves null rather than calling missingField.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork(

        unifiedEntity,

        contextualArtwork

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork

    ) {

      writer.name("unifiedEntity")

      UnifiedEntity.obj(true).nullable().toJson(writer, adapters, value.unifiedEntity)

      writer.name("contextualArtwork")

      ContextualArtwork.obj().nullable().toJson(writer, adapters, value.contextualArtwork)
    }

  }

  object UnifiedEntity : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.UnifiedEntity> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass collects only __typename; the rewind then replays the whole object, __typename
     * included, for UnifiedEntityFields.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.UnifiedEntity {

      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      val unifiedEntityFields = UnifiedEntityFieldsImpl_ResponseAdapter.UnifiedEntityFields.fromJson(reader, adapters)

      // missingField throws if __typename never appeared in the object.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.UnifiedEntity(

        typename ?: missingField(reader, "__typename"),

        unifiedEntityFields

      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.UnifiedEntity

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      // Fragment fields are written flat into the same object after __typename, matching the
      // rewind on read.
      UnifiedEntityFieldsImpl_ResponseAdapter.UnifiedEntityFields.toJson(writer, adapters, value.unifiedEntityFields)
    }

  }

  object VerticalArtwork : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.VerticalArtwork> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as UnifiedEntity, feeding ArtworkFields; it depends on the caller's
     * obj(true) buffering.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.VerticalArtwork {

      var typename: String? = null

      while (true) {

        when (reader.selectName(RESPONSE_NAMES)) {

          0 -> typename = StringAdapter.fromJson(reader, adapters)

          else -> break

        }

      }

      // Read the same object again for the fragment fields
      reader.rewind()

      val artworkFields = ArtworkFieldsImpl_ResponseAdapter.ArtworkFields.fromJson(reader, adapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.VerticalArtwork(

        typename ?: missingField(reader, "__typename"),

        artworkFields
      )
    }

    override fun toJson(

      writer: JsonWriter,

      adapters: CustomScalarAdapters,

      value: com.netflix.nfgsdk.internal.graphql.data.fragment.EntityWithArtwork.VerticalArtwork

    ) {

      writer.name("__typename")

      StringAdapter.toJson(writer, adapters, value.__typename)

      ArtworkFieldsImpl_ResponseAdapter.ArtworkFields.toJson(writer, adapters, value.artworkFields)
    }

  }

}
