package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter as SignupFlowStateAdapters

/**
 * Response adapters for NgpSignupReturningAccountContinueMutation.
 */
object NgpSignupReturningAccountContinueMutation_ResponseAdapter {
  object SignupContinueAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSignupReturningAccountContinue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var state: NgpSignupReturningAccountContinue? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, and the rewind() in TypeNameAdapter.read relies on
          // that buffering to read the same object twice.
          0 -> state = TypeNameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(state)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      writer.name("ngpSignupReturningAccountContinue")
      TypeNameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupReturningAccountContinue)
    }
  }

  object TypeNameAdapter : Adapter<NgpSignupReturningAccountContinue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupReturningAccountContinue =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupReturningAccountContinue
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupReturningAccountContinue {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass only picked out __typename. Rewinding to the start of the same object lets
      // SignupFlowStateAdapter read its own fields. Without it, that adapter would start after the
      // fields already consumed.
      reader.rewind()
      val state: SignupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read, so a failure inside
      // SignupFlowStateAdapter surfaces before a missing __typename.
      return NgpSignupReturningAccountContinue(typename ?: missingField(reader, "__typename"), state)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupReturningAccountContinue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment gets no key of its own. Its fields go flat into the same object right after
      // __typename rather than nested under a name.
      SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
