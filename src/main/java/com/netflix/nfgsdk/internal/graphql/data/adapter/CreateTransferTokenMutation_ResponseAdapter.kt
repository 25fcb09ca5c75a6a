/*
 * Converts createTransferToken results between JSON and CreateTransferTokenMutation models. Data
 * passes the nullable field through a buffered wrapper to CreateTransferToken. CreateTransferToken
 * tests five type names against __typename and reads each match with either OnTransferStatus or
 * the single OnException adapter shared by all four exception types. Both leaf adapters read one
 * nullable string, so absent keys give null, not errors. When writing, at most one exception
 * fragment's message is emitted.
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
import com.netflix.nfgsdk.internal.graphql.data.CreateTransferTokenMutation

/**
 * Response adapters for CreateTransferTokenMutation: createTransferToken is read through
 * __typename, then the matching inline fragment is read from the same object.
 */
object CreateTransferTokenMutation_ResponseAdapter {
  object Data : Adapter<CreateTransferTokenMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("createTransferToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTransferTokenMutation.Data {
      var createTransferToken: CreateTransferTokenMutation.CreateTransferToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that member() in CreateTransferToken can rewind;
          // nullable() maps a JSON null to a null field.
          0 -> createTransferToken = CreateTransferToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateTransferTokenMutation.Data(createTransferToken = createTransferToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTransferTokenMutation.Data) {
      writer.name("createTransferToken")
      CreateTransferToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.createTransferToken)
    }
  }

  object CreateTransferToken : Adapter<CreateTransferTokenMutation.CreateTransferToken> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTransferTokenMutation.CreateTransferToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without __typename fails here instead of reaching the
      // fragment checks.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // Local helper: when evaluate finds __typename equal to name, the reader is rewound to the
      // object's start and adapter reads it in full; otherwise the fragment stays null. Each call
      // rewinds on its own, so the order of the calls below does not change the result.
      fun <T> member(name: String, adapter: Adapter<T>): T? =
        if (possibleTypes(name).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          adapter.fromJson(reader, customScalarAdapters)
        } else null

      // Four exception names share OnException, so those fields differ only in which one
      // __typename selects. For example, __typename TransferForbiddenException fills
      // onTransferForbiddenException with its message and leaves the other four fields null.
      return CreateTransferTokenMutation.CreateTransferToken(
        __typename = __typename,
        onTransferStatus = member("TransferStatus", OnTransferStatus),
        onGuestInfoMissingException = member("GuestInfoMissingException", OnException),
        onTransferForbiddenException = member("TransferForbiddenException", OnException),
        onMemberInfoNotFoundException = member("MemberInfoNotFoundException", OnException),
        onClaimInfoInvalidException = member("ClaimInfoInvalidException", OnException),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTransferTokenMutation.CreateTransferToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the object the wrapper already opened, after __typename.
      value.onTransferStatus?.let { OnTransferStatus.toJson(writer, customScalarAdapters, it) }
      // Only the first non-null exception fragment, in this fixed order, is written, so a value
      // with several set still emits a single message key; a value from fromJson has at most one
      // set.
      listOfNotNull(value.onGuestInfoMissingException, value.onTransferForbiddenException, value.onMemberInfoNotFoundException,
        value.onClaimInfoInvalidException).firstOrNull()?.let { OnException.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnTransferStatus : Adapter<CreateTransferTokenMutation.OnTransferStatus> {
    private val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTransferTokenMutation.OnTransferStatus {
      var token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // token is nullable: an absent key or a JSON null gives null.
          0 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateTransferTokenMutation.OnTransferStatus(token = token)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTransferTokenMutation.OnTransferStatus) {
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  /**
   * One adapter for all four exception fragments; it reads only message, which may be null.
   */
  object OnException : Adapter<CreateTransferTokenMutation.OnException> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTransferTokenMutation.OnException {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateTransferTokenMutation.OnException(message = message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTransferTokenMutation.OnException) {
      // A null message is written as JSON null, so the key is always present in the output.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
