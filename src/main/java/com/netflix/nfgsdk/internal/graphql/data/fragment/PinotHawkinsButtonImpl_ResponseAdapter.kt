/*
 * Converts PinotHawkinsButton and its nested OnPress object to and from JSON.
 * PinotHawkinsButtonAdapter reads __typename, displayString and onPress, and hands onPress to
 * OnPressAdapter through a buffered obj(true) wrapper. OnPressAdapter reads __typename and then
 * rewinds that buffered object so that PinotActionAdapters.PinotActionAdapter can parse the same
 * keys into anyAction. Writing mirrors this, placing the action's fields in the same onPress
 * object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PinotHawkinsButtonImpl_ResponseAdapter {
  object PinotHawkinsButtonAdapter : Adapter<PinotHawkinsButton> {
    /**
     * The index of each name here is the number that the when branches in read match on.
     */
    private val FIELD_NAMES = listOf("__typename", "displayString", "onPress")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton
    ) = write(writer, customScalarAdapters, value)


    /**
     * displayString is optional and stays null when absent, while __typename and onPress are
     * checked after the loop. A repeated key keeps its last value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton {
      var typename: String? = null
      var displayString: String? = null
      var onPress: PinotHawkinsButton.OnPress? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 ->
                  typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 ->
                  displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers the onPress object so that OnPressAdapter can rewind over it for
              // the fragment pass.
              2 ->
                  onPress = OnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      // If __typename or onPress never appeared, missingField throws instead of building a partial
      // PinotHawkinsButton.
      return PinotHawkinsButton(
        __typename = typename ?: missingField(reader, "__typename"),
        displayString = displayString,
        onPress = onPress ?: missingField(reader, "onPress")
      )
    }


    /**
     * Keys are written in FIELD_NAMES order. A null displayString is written as an explicit JSON
     * null.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name("onPress")
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }
  }

  /**
   * Builds OnPress from one object in two passes. This requires a reader that can rewind, which
   * obj(true) in PinotHawkinsButtonAdapter provides.
   */
  object OnPressAdapter : Adapter<PinotHawkinsButton.OnPress> {
    private val FIELD_NAMES = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton.OnPress =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton.OnPress
    ) = write(writer, customScalarAdapters, value)


    /**
     * For example, {"__typename":"T",…} gives typename "T". The rewind then lets
     * PinotActionAdapter parse every key from the top. A missing __typename throws through
     * missingField, but only after that second pass has finished.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotHawkinsButton.OnPress {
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
      val pressAction = PinotActionAdapters.PinotActionAdapter.fromJson(reader, customScalarAdapters)
      return PinotHawkinsButton.OnPress(
        __typename = typename ?:
            missingField(reader, "__typename"),
        anyAction = pressAction
      )
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton.OnPress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The action's fields are written into the same onPress object after __typename, so read can
      // get them back with its rewind.
      return PinotActionAdapters.PinotActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }
}
