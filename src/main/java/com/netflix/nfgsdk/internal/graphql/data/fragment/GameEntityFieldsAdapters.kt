/*
 * Converts a game's content-advisory data between JSON and GameContentAdvisory objects.
 * GameEntityFieldsAdapter reads the single contentAdvisory field through ContentAdvisoryAdapter.
 * That adapter reads nine optional rating fields, including a list of reasons, and hands each
 * reason to ReasonAdapter. Every field is nullable, so none of these adapters calls missingField,
 * and an object with no known keys still yields a value with all nulls. Writing emits every key in
 * the order of each RESPONSE_NAMES list and uses JSON null for absent values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapters for the GameContentAdvisory fragment (CoreStats reads it from the game object it
 * rewinds to), its contentAdvisory and each advisory reason.
 */
object GameEntityFieldsAdapters {
  object GameEntityFieldsAdapter : Adapter<GameContentAdvisory> {
    /**
     * The single name has index 0, which the when below maps to contentAdvisory.
     */
    private val RESPONSE_NAMES: List<String> = listOf("contentAdvisory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameContentAdvisory {
      var contentAdvisory: GameContentAdvisory.ContentAdvisory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // contentAdvisory is null both when the key is absent and when its value is JSON null.
          0 -> contentAdvisory = ContentAdvisoryAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory(contentAdvisory = contentAdvisory)
    }

    /**
     * Writes a single name/value pair; the surrounding braces come from the caller's obj()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GameContentAdvisory) {
      writer.name("contentAdvisory")
      ContentAdvisoryAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.contentAdvisory)
    }
  }

  object ContentAdvisoryAdapter : Adapter<GameContentAdvisory.ContentAdvisory> {
    /**
     * These nine names line up with when branches 0 to 8 in fromJson and with the constructor
     * argument order, so all three must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("certificationValue",
        "certificationRatingId", "boardId", "boardName", "i18nRating", "maturityLevel", "reasons",
        "maturityDescription", "shortDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameContentAdvisory.ContentAdvisory {
      var certificationValue: String? = null
      var certificationRatingId: Int? = null
      var boardId: Int? = null
      var boardName: String? = null
      var i18nRating: String? = null
      var maturityLevel: Int? = null
      // Stays null when the reasons key is absent, which is distinct from the empty list that []
      // produces.
      var reasons: List<GameContentAdvisory.Reason>? = null
      var maturityDescription: String? = null
      var shortDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> certificationValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> certificationRatingId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> boardId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> boardName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> i18nRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maturityLevel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Only the list as a whole may be null; entries go through obj() without nullable(), so
          // each array element is read as an object.
          6 -> reasons = ReasonAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> maturityDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional, so they must follow the class's parameter order; swapping two
      // Int or two String fields would still compile.
      return GameContentAdvisory.ContentAdvisory(certificationValue, certificationRatingId,
          boardId, boardName, i18nRating, maturityLevel, reasons, maturityDescription,
          shortDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GameContentAdvisory.ContentAdvisory) {
      // Every key is written even when its value is null, in the same order as RESPONSE_NAMES.
      writer.name("certificationValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.certificationValue)
      writer.name("certificationRatingId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.certificationRatingId)
      writer.name("boardId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.boardId)
      writer.name("boardName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boardName)
      writer.name("i18nRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nRating)
      writer.name("maturityLevel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maturityLevel)
      writer.name("reasons")
      ReasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
      writer.name("maturityDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.maturityDescription)
      writer.name("shortDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
    }
  }

  object ReasonAdapter : Adapter<GameContentAdvisory.Reason> {
    private val RESPONSE_NAMES: List<String> = listOf("iconId", "text")

    /**
     * Builds one entry of the reasons list; iconId and text are independent, and either may be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameContentAdvisory.Reason {
      var iconId: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> iconId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GameContentAdvisory.Reason(iconId = iconId, text = text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GameContentAdvisory.Reason) {
      writer.name("iconId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.iconId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
