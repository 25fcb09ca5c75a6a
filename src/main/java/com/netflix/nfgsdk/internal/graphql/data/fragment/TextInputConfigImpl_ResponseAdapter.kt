/*
 * Converts the text-input configuration object between Apollo JSON and TextInputConfig.
 * InputFieldAdapter reads the six top-level fields in one pass. It hands the nested label object
 * to ValueAdapter through obj().nullable(), which opens the object and turns a JSON null into a
 * null label. Writing mirrors reading field for field and always emits all six names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TextInputConfigImpl_ResponseAdapter {
  object ValueAdapter : Adapter<TextInputConfig.Label> {
    /**
     * Only the value field is recognised; the loop ends at any other selectName result, leaving
     * value null.
     */
    private val NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TextInputConfig.Label = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TextInputConfig.Label,
    ) = write(writer, customScalarAdapters, value)

    /**
     * Assumes the reader is already inside the label object, as opened by the obj() wrapper; {}
     * yields Label(value = null).
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TextInputConfig.Label {
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TextInputConfig.Label(
        value = value
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TextInputConfig.Label,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Every field is optional and none is checked, so an empty object yields an TextInputConfig with
   * every field null. minLength and maxLength are passed through exactly as read.
   */
  object InputFieldAdapter : Adapter<TextInputConfig> {
    /**
     * Index order here must match the when branches in read, from label at 0 through value at 5.
     */
    private val NAMES: List<String> = listOf("label", "validationPattern", "masked", "minLength",
        "maxLength", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TextInputConfig = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TextInputConfig,
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TextInputConfig {
      var label: TextInputConfig.Label? = null
      var validationPattern: String? = null
      var masked: Boolean? = null
      var minLength: Int? = null
      var maxLength: Int? = null
      var value: String? = null
      // No missingField or typename check follows this loop, so reading never fails because a
      // field is absent.
      while (true) {
        when (reader.selectName(NAMES)) {
          // obj() opens and closes the nested object around ValueAdapter.read, and nullable()
          // returns null for a JSON null without calling it.
          0 -> label = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TextInputConfig(
        label = label,
        validationPattern = validationPattern,
        masked = masked,
        minLength = minLength,
        maxLength = maxLength,
        value = value
      )
    }

    /**
     * Every name is written even when its value is null, so reading {} and writing it back gives
     * six explicit nulls, with label written as null rather than as an empty object.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TextInputConfig,
    ) {
      writer.name("label")
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)

      writer.name("masked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)

      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
