/*
 * Turns the JSON response of NgpVendPlayerAuthorizationCodeMutation into its data classes and
 * back. Data reads the single root field and hands it to NgpVendPlayerAuthorizationCode, which
 * first reads __typename. Depending on that value, it then re-reads the same object through either
 * the success adapter (field code) or the error adapter (field description). Writing runs the same
 * chain in reverse and puts the fragment fields into the same JSON object as __typename.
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
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation

object NgpVendPlayerAuthorizationCodeOperationResponseAdapter {
  object Data : Adapter<NgpVendPlayerAuthorizationCodeMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpVendPlayerAuthorizationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeMutation.Data {
      var ngpVendPlayerAuthorizationCode:
          NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode? = null
      // selectName gives 0 while the next wanted name is ngpVendPlayerAuthorizationCode, and any
      // other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj(true) buffers the nested object, so the inner adapter can call reader.rewind()
            // and read it again for each matching fragment.
            ngpVendPlayerAuthorizationCode = NgpVendPlayerAuthorizationCode.obj(true).fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // If the field never appeared, missingField fails the parse instead of building Data with a
      // null value.
      return NgpVendPlayerAuthorizationCodeMutation.Data(
          ngpVendPlayerAuthorizationCode = ngpVendPlayerAuthorizationCode
              ?: missingField(reader, "ngpVendPlayerAuthorizationCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeMutation.Data
    ) {
      writer.name("ngpVendPlayerAuthorizationCode")
      NgpVendPlayerAuthorizationCode.obj(true).toJson(writer, customScalarAdapters,
          value.ngpVendPlayerAuthorizationCode)
    }

    @JvmField
    val version: Int = 8
  }

  object NgpVendPlayerAuthorizationCode :
      Adapter<NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode {
      // A typename can match at most one of the two possible types, so at most one of these
      // becomes non-null, and both stay null for any other typename.
      var errorMetric: NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError? =
          null
      var successMetric:
          NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess? = null
      var typenameField: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            typenameField = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // __typename must be present because it decides which fragment is read; if it is missing,
      // check throws IllegalStateException with the message shown.
      val typename = typenameField
      check(typename != null) {
        "__typename was not found"
      }
      // Each fragment is read again from the start when the typename matches it
      if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // For example, with __typename NGPVendPlayerAuthorizationCodeSuccess and a code present,
        // successMetric holds that code and errorMetric stays null.
        successMetric = OnNGPVendPlayerAuthorizationCodeSuccess.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        errorMetric = OnNGPVendPlayerAuthorizationCodeError.fromJson(reader, customScalarAdapters)
      }
      // The constructor takes typename, success and error by position in this order, so swapping
      // the two fragment values would attach them to the wrong properties.
      return NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode(
          typename,
          successMetric, errorMetric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the current object next to __typename, without a name of
      // their own, matching how fromJson rewinds and reads them from that same object; a null
      // fragment writes nothing.
      value.onNGPVendPlayerAuthorizationCodeSuccess?.let {
        OnNGPVendPlayerAuthorizationCodeSuccess.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPVendPlayerAuthorizationCodeError?.let {
        OnNGPVendPlayerAuthorizationCodeError.toJson(writer, customScalarAdapters, it)
      }
    }

    @JvmField
    val version: Int = 8
  }

  object OnNGPVendPlayerAuthorizationCodeError :
      Adapter<NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError {
      // description is optional: if it is absent or null, the error fragment is still built, with
      // a null description.
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError
    ) {
      // The key is written even when description is null, so the error object always carries it.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    @JvmField
    val version: Int = 8
  }

  object OnNGPVendPlayerAuthorizationCodeSuccess :
      Adapter<NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            code = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // A success fragment needs its code, so missingField fails the parse rather than returning a
      // fragment without one.
      return NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess(
          code = code ?: missingField(reader, "code")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    @JvmField
    val version: Int = 8
  }
}
