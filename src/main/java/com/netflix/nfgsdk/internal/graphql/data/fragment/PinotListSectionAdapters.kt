/*
 * Converts the PinotListSection fragment to and from JSON. PinotListSectionAdapter reads the
 * optional entities object through a buffered obj(true) wrapper. EntitiesAdapter then reads its
 * __typename, rewinds that buffer and passes the same object to PinotEntityConnectionAdapter.
 * toJson writes both parts into one object, so the connection's fields sit beside __typename.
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

object PinotListSectionAdapters {
  object PinotListSectionAdapter : Adapter<PinotListSection> {
    private val RESPONSE_NAMES: List<String> = listOf("entities")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSection {
      var entities: PinotListSection.Entities? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is required here because EntitiesAdapter calls rewind; a missing or null
          // entities key leaves the field null with no error.
          0 -> entities = EntitiesAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return PinotListSection(
        entities = entities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotListSection
    ) {
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object EntitiesAdapter : Adapter<PinotListSection.Entities> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotListSection.Entities {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      // rewind restarts at the object's first key, so PinotEntityConnectionAdapter reads the whole
      // object again and picks out its own fields.
      val pinotEntityConnection =
          PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField throws if __typename never appeared, and this check runs after the connection
      // has already been parsed.
      return PinotListSection.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = pinotEntityConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotListSection.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No separate name is written: the connection adapter adds its pairs to the object
      // EntitiesAdapter is already writing.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer,
          customScalarAdapters, value.pinotEntityConnection)
    }
  }
}
