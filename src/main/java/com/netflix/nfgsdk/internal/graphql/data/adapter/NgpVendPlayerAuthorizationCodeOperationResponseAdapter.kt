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
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeOperation

/**
 * Reads and writes the authorization code response, with one adapter for each nested object.
 */
object NgpVendPlayerAuthorizationCodeOperationResponseAdapter {
  object Data : Adapter<NgpVendPlayerAuthorizationCodeOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpVendPlayerAuthorizationCode")

    /**
     * The loop ends once selectName matches nothing in RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeOperation.Data {
      var ngpVendPlayerAuthorizationCode:
          NgpVendPlayerAuthorizationCodeOperation.NgpVendPlayerAuthorizationCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The buffered object adapter lets the nested reader rewind to read fragments again.
            ngpVendPlayerAuthorizationCode = NgpVendPlayerAuthorizationCode.obj(true).fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // missingField throws, so Data never holds a null authorization code.
      return NgpVendPlayerAuthorizationCodeOperation.Data(
          ngpVendPlayerAuthorizationCode = ngpVendPlayerAuthorizationCode
              ?: missingField(reader, "ngpVendPlayerAuthorizationCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeOperation.Data
    ) {
      writer.name("ngpVendPlayerAuthorizationCode")
      NgpVendPlayerAuthorizationCode.obj(true).toJson(writer, customScalarAdapters,
          value.ngpVendPlayerAuthorizationCode)
    }

    @JvmField
    val version: Int = 8
  }

  object NgpVendPlayerAuthorizationCode :
      Adapter<NgpVendPlayerAuthorizationCodeOperation.NgpVendPlayerAuthorizationCode> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename")

    /**
     * Reads __typename first, then reads each fragment whose type condition matches it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeOperation.NgpVendPlayerAuthorizationCode {
      var errorMetric: NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError? =
          null
      var successMetric:
          NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess? = null
      var typenameField: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            typenameField = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      val typename = typenameField
      // Without __typename no fragment can be chosen, so the read fails with
      // IllegalStateException.
      check(typename != null) {
        "__typename was not found"
      }
      // Each fragment is read again from the start when the typename matches it
      if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        successMetric = OnNGPVendPlayerAuthorizationCodeSuccess.fromJson(reader, customScalarAdapters)
      }
      // The two checks run independently. A typename matching neither leaves both fragments null
      // and keeps only the typename.
      if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(
          customScalarAdapters.falseVariables, typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        errorMetric = OnNGPVendPlayerAuthorizationCodeError.fromJson(reader, customScalarAdapters)
      }
      return NgpVendPlayerAuthorizationCodeOperation.NgpVendPlayerAuthorizationCode(
          typename,
          successMetric, errorMetric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeOperation.NgpVendPlayerAuthorizationCode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object after __typename, with no name of their own. An
      // absent fragment writes nothing.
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
      Adapter<NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // description is nullable, so a missing or null value gives a null description without
            // error.
            description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    @JvmField
    val version: Int = 8
  }

  object OnNGPVendPlayerAuthorizationCodeSuccess :
      Adapter<NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // code is required. If it is absent, missingField fails the whole read.
            code = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess(
          code = code ?: missingField(reader, "code")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpVendPlayerAuthorizationCodeOperation.OnNGPVendPlayerAuthorizationCodeSuccess
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    @JvmField
    val version: Int = 8
  }
}
