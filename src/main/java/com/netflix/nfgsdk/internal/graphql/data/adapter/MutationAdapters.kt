/*
 * Converts the ngpSignupRegistrationSubmit response between JSON and
 * NgpSignupRegistrationSubmitMutation models. DataAdapter reads the single top-level field through
 * obj(true).nullable(), which buffers the object. That buffering lets
 * NgpSignupRegistrationSubmitAdapter read __typename, rewind, and hand the same object to the
 * signupFlowState fragment adapter. When writing, __typename and the fragment output go into the
 * one object that the obj() wrapper opens.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter

/**
 * Response adapters for NgpSignupRegistrationSubmitMutation.
 */
object MutationAdapters {
  object DataAdapter : Adapter<NgpSignupRegistrationSubmitMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpSignupRegistrationSubmit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupRegistrationSubmitMutation.Data {
      var ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent field both leave the result null. Buffering here is what
          // makes the later rewind possible.
          0 -> ngpSignupRegistrationSubmit = NgpSignupRegistrationSubmitAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is optional, so no missingField check is made.
      return NgpSignupRegistrationSubmitMutation.Data(ngpSignupRegistrationSubmit)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupRegistrationSubmitMutation.Data,
    ) {
      writer.name("ngpSignupRegistrationSubmit")
      // A null value is written as JSON null under the field name rather than left out.
      NgpSignupRegistrationSubmitAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpSignupRegistrationSubmit)
    }
  }

  object NgpSignupRegistrationSubmitAdapter :
      Adapter<NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The first pass collects only __typename, and the fragment reads the rest after the
          // rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The signupFlowState fragment's fields sit in the same object as __typename.
      reader.rewind()
      val signupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          customScalarAdapters)
      // If __typename is absent, missingField throws only after the fragment has been read, so an
      // error from the fragment adapter surfaces first.
      return NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpSignupRegistrationSubmitMutation.NgpSignupRegistrationSubmit,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter is called without an obj() wrapper, so no nested object is opened
      // here.
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
