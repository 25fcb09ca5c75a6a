/*
 * Reads and writes the JSON form of PinotPlayGameBillboardEntityTreatment and its nested
 * LoggingData and Button objects through Apollo's Adapter interface, where each fromJson and
 * toJson simply forwards to read and write. NativeInvokeAdapter handles the outer object and
 * passes loggingData to ImpressionTokenAdapter and each element of buttons to TypenameAdapter.
 * TypenameAdapter reads __typename and then rewinds so that
 * ClickTrackingAdapters.ClickTrackingAdapter can parse the same button object again. That rewind
 * works because the button adapter is wrapped with obj(true), which buffers each element.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InvokeAdapters {
  object NativeInvokeAdapter : Adapter<PinotPlayGameBillboardEntityTreatment> {
    /**
     * selectName returns a key's index in this list, and the when branches in read match on that
     * index, so reordering this list would route values to the wrong fields.
     */
    private val FIELD_NAMES = listOf("displayString", "loggingData", "buttons")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment
    ) = write(writer, customScalarAdapters, value)


    /**
     * Every field is optional: a key that never appears leaves its local null, and no missingField
     * check follows. The loop stops when selectName returns anything other than 0 to 2. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment {
      var displayString: String? = null
      var loggingData: PinotPlayGameBillboardEntityTreatment.LoggingData? = null
      var buttons: List<PinotPlayGameBillboardEntityTreatment.Button?>? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // loggingData may be JSON null or an object; nullable() returns null without calling
              // ImpressionTokenAdapter.
              1 ->
                  loggingData =
                          ImpressionTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              // The chain reads a nullable list whose elements may each be null. obj(true) buffers
              // each button object so that TypenameAdapter.read can rewind over it.
              2 ->
                  buttons =
                          TypenameAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      return PinotPlayGameBillboardEntityTreatment(displayString, loggingData, buttons)
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment
    ) {
      // Keys are written in the same order as FIELD_NAMES, so output read back by read() produces
      // an equal PinotPlayGameBillboardEntityTreatment.
      writer.name("displayString")
      // The nullable adapters write an explicit JSON null for a null value, so the key is never
      // left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

      writer.name("loggingData")
      ImpressionTokenAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)

      writer.name("buttons")
      TypenameAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  /**
   * Parses the loggingData object, whose only recognised key is impressionToken.
   */
  object ImpressionTokenAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.LoggingData> {
    private val FIELD_NAMES = listOf("impressionToken")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.LoggingData =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.LoggingData
    ) = write(writer, customScalarAdapters, value)


    /**
     * If impressionToken is absent, it stays null, and a LoggingData with a null token is still
     * returned.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.LoggingData {
      var impressionToken: String? = null
      while (true) {
          when (reader.selectName(FIELD_NAMES)) {
              0 ->
                  impressionToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
          }
      }

      return PinotPlayGameBillboardEntityTreatment.LoggingData(impressionToken)
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.LoggingData
    ) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  /**
   * Builds each Button from one JSON object in two passes: its own __typename, then the
   * click-tracking fields read by a second adapter.
   */
  object TypenameAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.Button> {
    private val FIELD_NAMES = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.Button =
        read(reader, customScalarAdapters)


    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.Button
    ) = write(writer, customScalarAdapters, value)


    /**
     * __typename is required, and missingField throws when it is absent. That check runs only
     * after the fragment adapter has parsed the rewound object, so an error inside that adapter
     * appears first. For example, {"__typename":"X",…} yields typename "X", then a rewind, then a
     * pinotButton parsed from the same keys.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotPlayGameBillboardEntityTreatment.Button {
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
      val buttonFields = ClickTrackingAdapters.ClickTrackingAdapter.fromJson(reader, customScalarAdapters)
      return PinotPlayGameBillboardEntityTreatment.Button(
        __typename = typename ?:
            missingField(reader, "__typename"),
        pinotButton = buttonFields
      )
    }


    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.Button
    ) {
      // The fragment's fields go into the same JSON object right after __typename rather than
      // under a nested key, which mirrors the rewind in read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      return ClickTrackingAdapters.ClickTrackingAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }
  }
}
