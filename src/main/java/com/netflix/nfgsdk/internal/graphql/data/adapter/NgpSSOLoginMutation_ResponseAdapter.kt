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
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as NgpSsoLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SsoLoginFailureCause as LoginFailureCause

object NgpSSOLoginMutation_ResponseAdapter {
  object AccountDataAdapter : Adapter<NgpSsoLoginMutation.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.Account
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "__typename"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into this object, mirroring read, which takes them
      // from the same object after a rewind.
      AccountAdapters.AccountAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpSsoLoginMutation.Account {
      var __typename: String? = null

      while (true) {
        // Any result other than 0 ends the loop. Only __typename is taken here; the fragment reads
        // the rest after the rewind below.
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object, so the reader starts over
      val fragment = reader.run {
        rewind()
        AccountAdapters.AccountAdapter.fromJson(reader, customScalarAdapters)
      }
      // If __typename is absent, missingField throws instead of building an Account.
      return NgpSsoLoginMutation.Account(__typename ?: missingField(reader, "__typename"), fragment)
    }
  }

  object NgpSsoLoginAdapter : Adapter<NgpSsoLoginMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.Data
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "ngpSSOLogin"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.Data
    ) {
      writer.name("ngpSSOLogin")
      NgpSsoLoginResultAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpSSOLogin)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginMutation.Data {
      var ngpSSOLogin: NgpSsoLoginMutation.NgpSSOLogin? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the whole object so the rewinds in NgpSsoLoginResultAdapter.read can
          // replay it. nullable() turns a JSON null into a null field instead of a failure.
          0 -> ngpSSOLogin = NgpSsoLoginResultAdapter.obj(true).nullable().fromJson(reader,
  customScalarAdapters)
          else -> break
        }
      }
      // A missing or null ngpSSOLogin gives Data with a null result rather than an error.
      return NgpSsoLoginMutation.Data(ngpSSOLogin)
    }
  }

  object ValueAdapter : Adapter<NgpSsoLoginMutation.LocalizedString> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.LocalizedString
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "value"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.LocalizedString
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginMutation.LocalizedString {
      var value: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // value is nullable, so a LocalizedString can carry no text.
      return NgpSsoLoginMutation.LocalizedString(value)
    }
  }

  object NgpSsoLoginResultAdapter : Adapter<NgpSsoLoginMutation.NgpSSOLogin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.NgpSSOLogin
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "__typename"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.NgpSSOLogin
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object as __typename, under no key of their own. With
      // both fragments null, only __typename is written.
      if (value.onNGPSSOLoginSuccess != null) {
        AccountAdapter.write(writer, customScalarAdapters, value.onNGPSSOLoginSuccess)
      }
      if (value.onNGPSSOLoginFailure != null) {
        FailureAdapter.write(writer, customScalarAdapters, value.onNGPSSOLoginFailure)
      }
    }

    fun read(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): NgpSsoLoginMutation.NgpSSOLogin {
      var __typename: String? = null
      var onNGPSSOLoginSuccess: NgpSsoLoginMutation.OnNGPSSOLoginSuccess? = null
      var onNGPSSOLoginFailure: NgpSsoLoginMutation.OnNGPSSOLoginFailure? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no inline fragment can be chosen, so this throws IllegalStateException
      // before either is read. It also guarantees the !! below never throws.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read only when the typename matches it
      if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Both conditions are tested on their own, so a typename matching both fills both fields.
        // Each read starts again from the beginning of the object.
        onNGPSSOLoginSuccess = reader.run {
          rewind()
          AccountAdapter.read(this, customScalarAdapters)
        }
      }
      if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        onNGPSSOLoginFailure = reader.run {
          rewind()
          FailureAdapter.read(this, customScalarAdapters)
        }
      }
      return NgpSsoLoginMutation.NgpSSOLogin(`__typename`!!, onNGPSSOLoginSuccess, onNGPSSOLoginFailure)
    }
  }

  object FailureAdapter : Adapter<NgpSsoLoginMutation.OnNGPSSOLoginFailure> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.OnNGPSSOLoginFailure
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "cause",
        "localizedString"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.OnNGPSSOLoginFailure
    ) {
      writer.name("cause")
      LoginFailureCauseAdapter.write(writer, customScalarAdapters, value.cause)
      writer.name("localizedString")
      // ValueAdapter never rewinds, so plain obj() without buffering is enough here.
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.localizedString)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginMutation.OnNGPSSOLoginFailure {
      var cause: LoginFailureCause? = null
      var localizedString: NgpSsoLoginMutation.LocalizedString? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> cause = LoginFailureCauseAdapter.read(reader, customScalarAdapters)
          // This is unbuffered like the write side. An absent or null localizedString leaves the
          // field null.
          1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // cause is required, and missingField throws when it never appeared. localizedString is
      // optional.
      return NgpSsoLoginMutation.OnNGPSSOLoginFailure(cause ?: missingField(reader, "cause"), localizedString)
    }
  }

  object AccountAdapter : Adapter<NgpSsoLoginMutation.OnNGPSSOLoginSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.OnNGPSSOLoginSuccess
    ): Unit = write(writer, customScalarAdapters, value)


    private val fieldNames = listOf(
    "account"
    )

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSsoLoginMutation.OnNGPSSOLoginSuccess
    ) {
      writer.name("account")
      AccountDataAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginMutation.OnNGPSSOLoginSuccess {
      var account: NgpSsoLoginMutation.Account? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // This is buffered for the same reason: AccountDataAdapter.read rewinds to read the
          // account fragment from the same object.
          0 -> account = AccountDataAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpSsoLoginMutation.OnNGPSSOLoginSuccess(account ?: missingField(reader, "account"))
    }
  }

  /**
   * The NGPSSOLoginFailureCause enum as its raw string; an unknown value becomes UNKNOWN__.
   */
  object LoginFailureCauseAdapter {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFailureCause =
        LoginFailureCause.fromRawValue(reader.nextString()!!)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginFailureCause) {
      writer.value(value.rawValue)
    }
  }
}
