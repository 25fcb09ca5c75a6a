/*
 * Converts the ngpLogin mutation response between JSON and NgpLoginMutation objects, with one
 * adapter object per selection level. DataAdapter reads the root and passes ngpLogin to
 * NgpLoginAdapter, which picks the success, failure or signup-required adapter by type name; those
 * use AccountAdapter, MessageAdapter and FlowStateAdapter, and the account and flow-state levels
 * hand their remaining fields to shared fragment adapters. Each adapter here that calls rewind()
 * is reached through obj(true), which buffers the object so it can be read more than once. Writing
 * mirrors reading, emitting fragment fields flat into the same object after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginFailureCauseAdapter

/**
 * Response adapters for NgpLoginMutation. ngpLogin is read through __typename, then the matching
 * inline fragment (LoginSuccess, LoginFailure or NGPSignupRequired) from the same object.
 */
object NgpLoginMutationResponseAdapter {
  /**
   * An absent ngpLogin key and a JSON null both give Data(ngpLogin = null) rather than an error.
   */
  object DataAdapter : Adapter<NgpLoginMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.Data {
      var ngpLogin: NgpLoginMutation.NgpLogin? = null
      // selectName gives the index of a listed key, skips keys not in RESPONSE_NAMES and returns
      // -1 at the end of the object, which falls to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because NgpLoginAdapter rewinds the object once per matching
          // fragment.
          0 -> ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Data(ngpLogin = ngpLogin)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.Data,
    ) {
      writer.name("ngpLogin")
      NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogin)
    }
  }

  /**
   * Reads one buffered object in passes: first __typename alone, then again from the start for
   * each fragment whose type condition matches.
   */
  object NgpLoginAdapter : Adapter<NgpLoginMutation.NgpLogin> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.NgpLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so after this check __typename is smart-cast to non-null for evaluate
      // and the constructor.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      var onLoginSuccess: NgpLoginMutation.OnLoginSuccess? = null
      // Each condition is tested on its own, so at most one of the three can match a given name;
      // for example "LoginFailure" sets only onLoginFailure, and an unlisted type leaves all three
      // null.
      if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first loop read to the end of the object, so the reader must return to its start for
        // the fragment adapter to see every key.
        reader.rewind()
        onLoginSuccess = OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var onLoginFailure: NgpLoginMutation.OnLoginFailure? = null
      if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onLoginFailure = OnLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupRequired: NgpLoginMutation.OnNGPSignupRequired? = null
      if (possibleTypes("NGPSignupRequired").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupRequired = OnNGPSignupRequiredAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLoginMutation.NgpLogin(
        __typename = __typename,
        onLoginSuccess = onLoginSuccess,
        onLoginFailure = onLoginFailure,
        onNGPSignupRequired = onNGPSignupRequired,
      )
    }

    /**
     * Fragment fields go into the same object as __typename, not under nested keys, which is the
     * flat shape fromJson reads back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.NgpLogin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped, so only the matched type's fields are written.
      if (value.onLoginSuccess != null) {
        OnLoginSuccessAdapter.toJson(writer, customScalarAdapters, value.onLoginSuccess)
      }
      if (value.onLoginFailure != null) {
        OnLoginFailureAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
      }
      if (value.onNGPSignupRequired != null) {
        OnNGPSignupRequiredAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRequired)
      }
    }
  }

  /**
   * account is required: a missing key throws through missingField instead of building a success
   * without one.
   */
  object OnLoginSuccessAdapter : Adapter<NgpLoginMutation.OnLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.OnLoginSuccess {
      var account: NgpLoginMutation.Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because AccountAdapter rewinds after reading __typename.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnLoginSuccess(account = account ?: missingField(reader, "account"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.OnLoginSuccess,
    ) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads __typename, then rewinds and lets the shared AccountAdapters fragment adapter read its
   * fields from the start of the same object.
   */
  object AccountAdapter : Adapter<NgpLoginMutation.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.Account {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val accountFields = AccountAdapters.AccountAdapter.fromJson(reader, customScalarAdapters)
      // The fragment is parsed before __typename is checked, so a fragment parsing error surfaces
      // ahead of a missing __typename.
      return NgpLoginMutation.Account(
        __typename = __typename ?: missingField(reader, "__typename"),
        accountFields = accountFields,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, mirroring the rewind in
      // fromJson.
      AccountAdapters.AccountAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  /**
   * cause and __typename are required and throw through missingField when absent; message may be
   * absent or null.
   */
  object OnLoginFailureAdapter : Adapter<NgpLoginMutation.OnLoginFailure> {
    /**
     * Order fixes the when indices below: 0 is cause, 1 is message, 2 is __typename.
     */
    private val RESPONSE_NAMES: List<String> = listOf("cause", "message", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.OnLoginFailure {
      var cause: com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause? = null
      var message: NgpLoginMutation.Message? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering suffices because MessageAdapter never rewinds; JSON null
          // gives a null message.
          1 -> message = MessageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnLoginFailure(
        cause = cause ?: missingField(reader, "cause"),
        message = message,
        __typename = __typename ?: missingField(reader, "__typename"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.OnLoginFailure,
    ) {
      writer.name("cause")
      LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
      // A null message is written as an explicit JSON null key rather than omitted.
      writer.name("message")
      MessageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * value is optional at both levels: an absent key and a JSON null both leave it null.
   */
  object MessageAdapter : Adapter<NgpLoginMutation.Message> {
    private val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.Message {
      var `value`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `value` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.Message(`value` = `value`)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.Message,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * flowState is optional; an absent key or JSON null gives a null flowState.
   */
  object OnNGPSignupRequiredAdapter : Adapter<NgpLoginMutation.OnNGPSignupRequired> {
    private val RESPONSE_NAMES: List<String> = listOf("flowState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.OnNGPSignupRequired {
      var flowState: NgpLoginMutation.FlowState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because FlowStateAdapter rewinds to hand the object to the signup flow-state
          // fragment adapter.
          0 -> flowState = FlowStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginMutation.OnNGPSignupRequired(flowState = flowState)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.OnNGPSignupRequired,
    ) {
      writer.name("flowState")
      FlowStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.flowState)
    }
  }

  /**
   * Same two-pass pattern as AccountAdapter: __typename first, then a rewind so
   * SignupFlowStateAdapter reads the fragment fields from the start.
   */
  object FlowStateAdapter : Adapter<NgpLoginMutation.FlowState> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginMutation.FlowState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val signupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          customScalarAdapters)
      return NgpLoginMutation.FlowState(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginMutation.FlowState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written after __typename into the same object, the layout fromJson
      // expects.
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
