package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LogReflectionAdapters {
  /**
   * __typename and onPress are required. displayString may be absent or null.
   */
  object LogReflectionAdapter : Adapter<ActionButton> {
    private val FIELD_NAMES = listOf("__typename", "displayString", "onPress")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionButton =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionButton
    ) = write(writer, customScalarAdapters, value)


    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionButton {
      var typename: String? = null
      var displayString: String? = null
      var onPress: ActionButton.OnPress? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 ->
                  typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 ->
                  displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers the onPress object so that MetricAdapter can rewind over it for
              // the fragment pass.
              2 ->
                  onPress = MetricAdapter.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      // If __typename or onPress never appeared, missingField throws instead of building a partial
      // ActionButton.
      return ActionButton(
        __typename = typename ?: missingField(reader, "__typename"),
        displayString = displayString,
        onPress = onPress ?: missingField(reader, "onPress")
      )
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionButton
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name("onPress")
      // The buffered flag matches the one used when reading, so each field is written back in the
      // shape read() expects.
      MetricAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  object MetricAdapter : Adapter<ActionButton.OnPress> {
    private val FIELD_NAMES = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionButton.OnPress =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionButton.OnPress
    ) = write(writer, customScalarAdapters, value)


    /**
     * The first pass keeps only __typename. The rewind then hands the whole object to
     * PressActionAdapter.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionButton.OnPress {
      var typename: String? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 ->
                  typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      // This depends on the buffered reader from obj(true). Rewinding an unbuffered stream could
      // not restart the object.
      val pressAction = PressActionAdapters.PressActionAdapter.fromJson(reader, customScalarAdapters)
      return ActionButton.OnPress(
        __typename = typename ?:
            missingField(reader, "__typename"),
        pressAction = pressAction
      )
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionButton.OnPress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The press action's fields are written flat into the onPress object after __typename.
      return PressActionAdapters.PressActionAdapter.toJson(writer, customScalarAdapters, value.pressAction)
    }
  }
}
