/*
 * Converts the response of the registered-guest-to-member signup mutation between JSON and its
 * Kotlin data classes. DataAdapter reads the single root field and passes its object, buffered by
 * obj(true), to NgpRegisteredGuestToCurrentMemberAdapter. That adapter takes __typename, rewinds,
 * and hands the whole object to the SignupFlowState fragment adapter without any type check.
 * Writing mirrors this, with the fragment's fields added to the same object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation as RegisteredGuestOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter as SignupFlowStateAdapters

public object NgpSignupRegisteredGuest2MemberMutation_ResponseAdapter {

  /**
   * Unlike the leaderboard adapters, the fragment here is read for every type name, so a
   * successful read always yields a signupFlowState.
   */
  public object NgpRegisteredGuestToCurrentMemberAdapter : Adapter<RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember {
      var typename: String? = null
      // Collects __typename until selectName returns an index outside this list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The fragment is parsed before __typename is checked, so an error inside the fragment
      // surfaces before a missing __typename would.
      val state =
          SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField throw, which here happens only after the fragment
      // has been read.
      return RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember(
        __typename = typename ?: missingField(reader, "__typename"),
        signupFlowState = state,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the current object right after __typename, without a key of
      // their own.
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)

    }
  }

  /**
   * Top-level adapter for the mutation's data object.
   */
  public object DataAdapter : Adapter<RegisteredGuestOperation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpRegisteredGuestToCurrentMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisteredGuestOperation.Data = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RegisteredGuestOperation.Data,
    ) = write(writer, customScalarAdapters, value)

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisteredGuestOperation.Data {
      // Stays null when the key is absent from the response.
      var metric: RegisteredGuestOperation.NgpRegisteredGuestToCurrentMember? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that NgpRegisteredGuestToCurrentMemberAdapter.read can rewind it; a JSON
          // null gives a null metric.
          0 -> metric =
              NgpSignupRegisteredGuest2MemberMutation_ResponseAdapter.NgpRegisteredGuestToCurrentMemberAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisteredGuestOperation.Data(
        ngpRegisteredGuestToCurrentMember = metric,
      )
    }

    public fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RegisteredGuestOperation.Data,
    ) {
      writer.name("ngpRegisteredGuestToCurrentMember")
      // The key is always written, as JSON null when the value is null; obj(true) wraps the value
      // in its own object.
      NgpSignupRegisteredGuest2MemberMutation_ResponseAdapter.NgpRegisteredGuestToCurrentMemberAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpRegisteredGuestToCurrentMember)

    }
  }
}
