/*
 * Converts the JSON response of the reset-preferred-language mutation to and from Kotlin data
 * classes. DataAdapter reads the one root field through ResultAdapter. ResultAdapter first reads
 * __typename, then, for each of the success and error types that it matches, rewinds the buffered
 * object and hands it to SuccessAdapter or DescriptionAdapter. The result holds the typename plus
 * a filled branch only for each type that matched. Writing emits __typename followed by the fields
 * of every non-null branch in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage as NGPPlayer_ResetPreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError as NGPPlayer_ResetPreferredLanguageError
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess as NGPPlayer_ResetPreferredLanguageSuccess
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation.Data as ngpPlayer_resetPreferredLanguage

object ResetPreferredLanguageMutationAdapter {
  object DataAdapter : Adapter<ngpPlayer_resetPreferredLanguage> {
    private val FIELD_NAMES = listOf("ngpPlayer_resetPreferredLanguage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ngpPlayer_resetPreferredLanguage = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ngpPlayer_resetPreferredLanguage
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * An absent root field leaves the wrapped result null without raising an error.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ngpPlayer_resetPreferredLanguage {
      var _NGPPlayer_ResetPreferredLanguage: NGPPlayer_ResetPreferredLanguage? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the result object, which ResultAdapter needs for its rewinds.
          // nullable() maps a JSON null to a Kotlin null.
          0 ->
              _NGPPlayer_ResetPreferredLanguage =
                  ResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ngpPlayer_resetPreferredLanguage(_NGPPlayer_ResetPreferredLanguage)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ngpPlayer_resetPreferredLanguage
    ) {
      // The name is always written; a null result becomes a JSON null.
      writer.name("ngpPlayer_resetPreferredLanguage")
      ResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpPlayer_resetPreferredLanguage)
    }
  }

  object ResultAdapter : Adapter<NGPPlayer_ResetPreferredLanguage> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguage =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NGPPlayer_ResetPreferredLanguage
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Both branch variables start null and are filled only by the matching type checks below, so
     * an unknown typename yields a result with both branches null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguage {
      var _NGPPlayer_ResetPreferredLanguageSuccess: NGPPlayer_ResetPreferredLanguageSuccess? = null
      var _NGPPlayer_ResetPreferredLanguageError: NGPPlayer_ResetPreferredLanguageError? = null
	  var __typename: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename throws IllegalStateException before any type check is attempted.
      check(__typename != null) {
        "__typename was not found"
      }
      // The type-specific fields are read again from the start only when __typename matches
      if (possibleTypes("NGPPlayer_ResetPreferredLanguageSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The rewind returns to the object's start, so the success adapter sees every field,
            // including any read during the typename pass.
            reader.rewind()
            _NGPPlayer_ResetPreferredLanguageSuccess = SuccessAdapter.read(reader, customScalarAdapters)
          }
      // This is a separate if, not an else, so each type is tested independently. For example,
      // __typename "NGPPlayer_ResetPreferredLanguageError" skips the success branch and fills only
      // the error branch.
      if (possibleTypes("NGPPlayer_ResetPreferredLanguageError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // A second rewind is needed because an earlier success read would have left the reader
            // at the end of the object.
            reader.rewind()
            _NGPPlayer_ResetPreferredLanguageError =  DescriptionAdapter.read(reader, customScalarAdapters)
          }
      return NGPPlayer_ResetPreferredLanguage(__typename, _NGPPlayer_ResetPreferredLanguageSuccess, _NGPPlayer_ResetPreferredLanguageError)
    }

    /**
     * Branch fields are written flat after __typename. If both branches were set, both field sets
     * would go into the same object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPPlayer_ResetPreferredLanguage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPPlayer_ResetPreferredLanguageSuccess != null) {
        SuccessAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageSuccess)
      }
      if(value.onNGPPlayer_ResetPreferredLanguageError != null) {
        DescriptionAdapter.write(writer, customScalarAdapters, value.onNGPPlayer_ResetPreferredLanguageError)
      }
    }
  }

  object DescriptionAdapter : Adapter<NGPPlayer_ResetPreferredLanguageError> {
      private val FIELD_NAMES = listOf("description")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguageError =
          read(reader, customScalarAdapters)

      override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: NGPPlayer_ResetPreferredLanguageError
      ) {
          write(writer, customScalarAdapters, value)
      }

      /**
       * description is read with NullableStringAdapter, so an absent or null description gives a
       * null value instead of an error.
       */
      fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguageError {
          var description: kotlin.String? = null
          loop@ while (true) {
              when (reader.selectName(FIELD_NAMES)) {
                  0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
              }
          }
          return NGPPlayer_ResetPreferredLanguageError(description)
      }

      fun write(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: NGPPlayer_ResetPreferredLanguageError
      ) {
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      }
  }

  /**
   * Reads and writes the success branch, whose preferredLanguageForGame is a non-null string.
   */
  object SuccessAdapter : Adapter<NGPPlayer_ResetPreferredLanguageSuccess> {
      private val FIELD_NAMES = listOf("preferredLanguageForGame")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguageSuccess =
              read(reader, customScalarAdapters)

      override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: NGPPlayer_ResetPreferredLanguageSuccess
      ) {
          write(writer, customScalarAdapters, value)
      }

      fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPPlayer_ResetPreferredLanguageSuccess {
          var preferredLanguageForGame: kotlin.String? = null
          loop@ while (true) {
              when (reader.selectName(FIELD_NAMES)) {
                  0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
              }
          }
          // If preferredLanguageForGame is absent, missingField throws. A success branch therefore
          // never carries a null language.
          return NGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame ?: missingField(reader, "preferredLanguageForGame"))
      }

      fun write(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: NGPPlayer_ResetPreferredLanguageSuccess
      ) {
          // The value is written with the non-null StringAdapter, matching the rule enforced on
          // read.
          writer.name("preferredLanguageForGame")
          StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
      }
  }
}
