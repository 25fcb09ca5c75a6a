/*
 * Reads and writes a single-item section whose one field, entity, is a nullable object that
 * carries __typename plus the fields of a cache entry fragment. InvalidateAdapter handles the
 * outer object and passes the entity to EntityAdapter through a buffered, nullable object wrapper.
 * EntityAdapter reads __typename, rewinds, and hands the same object to CacheEntryAdapter. On
 * output, the typename and the fragment fields go into one JSON object.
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

object InvalidateAdapters {
  object InvalidateAdapter : Adapter<PinotSingleItemSection> {
    private val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSingleItemSection {
      var entity: PinotSingleItemSection.Entity? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object so that EntityAdapter can rewind within it, and
          // nullable() turns a JSON null into a null entity.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return PinotSingleItemSection(entity)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSingleItemSection
    ) {
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  object EntityAdapter : Adapter<PinotSingleItemSection.Entity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSingleItemSection.Entity {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val entry = CacheEntryAdapters.CacheEntryAdapter.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField throws and no entity is built.
      return PinotSingleItemSection.Entity(__typename = __typename ?: missingField(reader, "__typename"),
          pinotUIEntity = entry)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSingleItemSection.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, with no nested
      // object of their own.
      CacheEntryAdapters.CacheEntryAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }
}
