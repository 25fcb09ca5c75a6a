/*
 * Reads and writes a carousel section whose only field, entities, is an optional nested object
 * holding a type name plus the fields of a connection fragment. EntitiesAdapter handles the outer
 * object and passes entities to EntityAdapter, wrapped as obj(true).nullable(). EntityAdapter
 * reads __typename, rewinds the reader, and hands the same object to PinotEntityConnectionAdapter
 * for a second pass. The rewind only works because obj(true) buffers the nested object first, so
 * EntityAdapter must not be used without that wrapper.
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

object PinotCarouselSectionImpl_ResponseAdapter {
  
  object EntityAdapter : Adapter<PinotCarouselSection.Entities> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCarouselSection.Entities {
      var _typename: String? = null
      // Only __typename is matched here, so any other result from selectName ends this first pass.
      while(true) {
        when(reader.selectName(names)) {
          0 -> _typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The connection adapter reads from the start of the rewound object and picks out its own
      // fields.
      val _metric: PinotEntityConnection = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader, adapters)
      // If __typename never appeared, missingField raises an error.
      return PinotCarouselSection.Entities(
        __typename = _typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = _metric)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotCarouselSection.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Writes the fragment's fields into the same JSON object with no name of their own, so the
      // output stays flat beside __typename.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, adapters, value.pinotEntityConnection)
    }
  }

  object EntitiesAdapter : Adapter<PinotCarouselSection> {
    private val names: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): PinotCarouselSection {
      var _entities: PinotCarouselSection.Entities? = null
      while(true) {
        when(reader.selectName(names)) {
          // Buffering with obj(true) is what lets EntityAdapter rewind. The nullable wrapper turns
          // a JSON null into a null entities value.
          0 -> _entities = EntityAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return PinotCarouselSection(
        entities = _entities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: PinotCarouselSection
    ) {
      writer.name("entities")
      // Uses the same wrapping on write, so a null entities value is emitted as JSON null.
      EntityAdapter.obj(true).nullable().toJson(writer, adapters, value.entities)
    }
  }
}
