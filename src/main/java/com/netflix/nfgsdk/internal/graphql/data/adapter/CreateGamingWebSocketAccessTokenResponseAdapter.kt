/*
 * Converts the JSON response of WebsocketAccessTokenMutation to and from its generated Kotlin
 * classes, using Apollo's JsonReader and JsonWriter. Reading starts at TokenFieldAdapter. It
 * passes the ngpCreateGamingWebSocketAccessToken object to TokenResultAdapter through a buffered
 * obj(true) wrapper. TokenResultAdapter reads __typename first, then rewinds the buffered object
 * for each fragment type that matches and lets TokenSuccessAdapter or FailureResultAdapter read
 * their own fields from it. Writing follows the same nesting, with the fragment adapters adding
 * their keys into the object that TokenResultAdapter has opened. No adapter keeps state between
 * calls, and each read holds its partial values in locals.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.WebsocketAccessTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestResourceLocationTypeAdapter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
object CreateGamingWebSocketAccessTokenResponseAdapter {
  /**
   * Reads and writes the failure fragment's fields. TokenResultAdapter calls its read and write
   * directly on an object that is already open, so neither method begins or ends a JSON object
   * itself.
   */
  object FailureResultAdapter : Adapter<WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure,
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * selectName returns an index into this list, and that index picks the branch in read, so the
     * list order must agree with the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure {
      var reason: RequestResourceLocationType? = null

      // Repeats until selectName returns anything other than 0. If the reason key occurs more than
      // once, the last value read is the one kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = RequestResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // reason is required, so if no reason key was read, missingField throws instead of the
      // object being built.
      return WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure(
        reason = reason ?: missingField(reader, "reason")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure,
    ) {
      // Writes only the reason key. The surrounding braces and __typename come from
      // TokenResultAdapter and the obj wrapper around it.
      writer.name("reason")
      RequestResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Entry adapter for the mutation's data object, which holds the single root field.
   */
  object TokenFieldAdapter : Adapter<WebsocketAccessTokenMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.Data,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("ngpCreateGamingWebSocketAccessToken")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.Data {
      var result: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) makes TokenResultAdapter open and close the nested object and buffers it,
          // which is what allows the reader.rewind calls in TokenResultAdapter.read.
          0 -> result = TokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the root field is absent, result stays null and missingField throws.
      return WebsocketAccessTokenMutation.Data(
        ngpCreateGamingWebSocketAccessToken = result ?: missingField(reader, "ngpCreateGamingWebSocketAccessToken")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.Data,
    ) {
      writer.name("ngpCreateGamingWebSocketAccessToken")
      // Uses the same obj(true) wrapper as read, so the nested object is written with its own
      // opening and closing braces.
      TokenResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpCreateGamingWebSocketAccessToken)
    }
  }

  /**
   * Reads a result whose concrete type is known only from __typename, so each fragment field is
   * filled only when its type matches.
   */
  object TokenResultAdapter : Adapter<WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken {
      // The fragment results stay null unless their type matches __typename. A __typename that
      // matches neither type yields an object with both set to null.
      var __typename: String? = null
      var success: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess? = null
      var failure: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenFailure? = null

      // This first pass picks out only __typename and passes over the other keys. The fragment
      // adapters read those keys after rewinding.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fragments cannot be chosen without __typename, so check throws IllegalStateException with
      // this message when it is missing.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each matching inline fragment re-reads the buffered object from its start
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // This rewind works only when TokenResultAdapter is reached through the obj(true) wrapper,
        // since that wrapper supplies the buffered reader.
        reader.rewind()
        success = TokenSuccessAdapter.read(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The success read, if it ran, left the reader at the end of the object, so a second
        // rewind is needed before the failure fields can be read.
        reader.rewind()
        failure = FailureResultAdapter.read(reader, customScalarAdapters)
      }

      return WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken(
        __typename = __typename,
        onNGPCreateGamingWebSocketAccessTokenSuccess = success,
        onNGPCreateGamingWebSocketAccessTokenFailure = failure
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.NgpCreateGamingWebSocketAccessToken,
    ) {
      // __typename is written first, and then the keys of each non-null fragment follow into the
      // same object. A value with both fragments set therefore produces one object holding all
      // their keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPCreateGamingWebSocketAccessTokenSuccess != null) {
        TokenSuccessAdapter.write(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenSuccess)
      }

      if (value.onNGPCreateGamingWebSocketAccessTokenFailure != null) {
        FailureResultAdapter.write(writer, customScalarAdapters, value.onNGPCreateGamingWebSocketAccessTokenFailure)
      }
    }
  }

  /**
   * Reads the success fragment's two required string fields from the same already-open object.
   */
  object TokenSuccessAdapter : Adapter<WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess,
    ) {
      write(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES: List<String> = listOf("gamingWebSocketAccessToken", "nonceB64")

    @Suppress("NAME_SHADOWING")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null

      // Keys may arrive in any order. The index from selectName decides which local is set: 0
      // means gamingWebSocketAccessToken and 1 means nonceB64.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and the arguments are checked in the order written. If both are
      // absent, missingField reports gamingWebSocketAccessToken.
      return WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken
            ?: missingField(reader, "gamingWebSocketAccessToken"),
        nonceB64 = nonceB64 ?: missingField(reader, "nonceB64")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: WebsocketAccessTokenMutation.OnNGPCreateGamingWebSocketAccessTokenSuccess,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, so reading this output back yields
      // the same pair.
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.gamingWebSocketAccessToken)

      writer.name("nonceB64")
      StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
    }
  }
}
