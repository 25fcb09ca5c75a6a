/*
 * Maps the JSON response of the guest-to-registered-guest mutation to and from its data classes.
 * RegisteredGuestResultAdapter handles the top-level data object and passes its single field to
 * RegisteredGuestAdapter, wrapped with obj(true).nullable(). RegisteredGuestAdapter reads
 * __typename and then rewinds so that SignupFlowStateAdapter reads the fragment fields from the
 * same JSON object. Writing follows the same layout and emits both sets of fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest as RegisteredGuest
import com.netflix.nfgsdk.internal.graphql.`data`.NgpSignupGuest2RegisteredGuestMutation.Data as RegisteredGuestResult
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter

object RegisteredGuestResponseAdapter {
  object RegisteredGuestResultAdapter : Adapter<RegisteredGuestResult> {
    private val fieldNames: List<String> =
        listOf<String>("ngpNonRegisteredGuestToRegisteredGuest")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        RegisteredGuestResult = RegisteredGuestResultAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: RegisteredGuestResult,
    ): Unit = RegisteredGuestResultAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): RegisteredGuestResult {
      // Stays null if the field is absent or JSON null; neither case raises an error here.
      var registeredGuest: RegisteredGuest? = null
      while(true) {
        // selectName returns the field's index in fieldNames; any other result, such as -1 once no
        // listed name remains, ends the loop.
        when (reader.selectName(fieldNames)) {
          0 -> registeredGuest =
              RegisteredGuestAdapter.obj(true).nullable().fromJson(reader,
                  adapters)
          else -> break
        }
      }
      return RegisteredGuestResult(
        ngpNonRegisteredGuestToRegisteredGuest = registeredGuest,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: RegisteredGuestResult,
    ) {
      // Only the name and value are written here; the caller opens and closes the surrounding
      // object.
      writer.name("ngpNonRegisteredGuestToRegisteredGuest")
      RegisteredGuestAdapter.obj(true).nullable().toJson(writer, adapters,
          value.ngpNonRegisteredGuestToRegisteredGuest)
    }
  }

  object RegisteredGuestAdapter : Adapter<RegisteredGuest> {
    private val fieldNames: List<String> = listOf<String>("__typename")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        RegisteredGuest = RegisteredGuestAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: RegisteredGuest,
    ): Unit = RegisteredGuestAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): RegisteredGuest {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // rewind() can return to the object's start because obj(true) in the parent buffers the
      // object; the fragment adapter then parses the same fields a second time.
      val flowState = SignupFlowStateAdapter.fromJson(reader, adapters)

      // missingField returns Nothing, so the compiler treats __typename as non-null from here on;
      // this check runs after the fragment read, so a fragment error is reported before a missing
      // typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return RegisteredGuest(
        __typename = __typename,
        signupFlowState = flowState,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: RegisteredGuest,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, the same shape that
      // read expects.
      SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
    }
  }
}
