/*
 * Converts the consent fragment between JSON and ConsentFields in both directions. Scalars are
 * read directly, and the label object goes to LabelAdapter. LabelAdapter reads __typename, rewinds
 * the same buffered object and lets LocValueImpl_ResponseAdapter read the localized value from it.
 * Writing mirrors this, so the label's value sits in the same JSON object as its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConsentFieldsImpl_ResponseAdapter {
  object ConsentFieldsAdapter : Adapter<ConsentFields> {
    /**
     * Positions in this list are the indexes selectName returns, so they must match the branches 0
     * to 3 below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("consentKey", "required", "label",
        "isPreChecked")

    const val VERSION: Int = 8

    /**
     * Expects the reader to be inside the object already; fields may arrive in any order, and a
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsentFields {
      var consentKey: String? = null
      var required: Boolean? = null
      var label: ConsentFields.Label? = null
      var isPreChecked: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the label object because LabelAdapter rewinds it; nullable()
          // maps JSON null to null.
          2 -> label = LabelAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> isPreChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so a response lacking consentKey, required or isPreChecked fails;
      // only label may be absent or null.
      return ConsentFields(
        consentKey = consentKey ?: missingField(reader, "consentKey"),
        required = required ?: missingField(reader, "required"),
        label = label,
        isPreChecked = isPreChecked ?: missingField(reader, "isPreChecked")
      )
    }

    /**
     * Emits only name/value pairs; the enclosing beginObject and endObject come from the caller,
     * as obj() supplies them for label.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsentFields
    ) {
      writer.name("consentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
      writer.name("required")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("isPreChecked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreChecked)
    }
  }

  object LabelAdapter : Adapter<ConsentFields.Label> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val VERSION: Int = 8

    /**
     * For {"__typename":"T","value":"Agree"} the loop takes T, rewind returns to the object's
     * start, and LocValueAdapter picks out value, giving Label("T", LocValue("Agree")).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConsentFields.Label {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val details = LocValueImpl_ResponseAdapter.LocValueAdapter.fromJson(reader, customScalarAdapters)
      return ConsentFields.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = details
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ConsentFields.Label
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's value key into the same object right after __typename, matching how
      // fromJson reads both from one object.
      LocValueImpl_ResponseAdapter.LocValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }
}
