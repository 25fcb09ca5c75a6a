/*
 * Converts the registration configuration mutation response between JSON and
 * NgpRegistrationConfigurationMutation.Data. DataAdapter handles the outer ngpSignupInit field and
 * hands the nested object to NgpSignupInitAdapter. That adapter reads __typename, rewinds the same
 * object, and lets the SignupFlowState fragment adapter read its own fields from it. Because of
 * this second pass, the nested adapter is always wrapped with obj(true), and the inner adapter
 * relies on that to rewind. Writing follows the same layout: __typename first, then the fragment's
 * fields merged into the same object.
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
import com.netflix.nfgsdk.internal.graphql.`data`.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SignupFlowStateResponseAdapter

public object NgpRegistrationConfigurationMutationResponseAdapter {
  public object DataAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {

    private val FIELD_NAMES = listOf("ngpSignupInit")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.Data {
      var ngpSignupInit: NgpRegistrationConfigurationMutation.NgpSignupInit? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the nested object so that NgpSignupInitAdapter's rewind can replay
          // it. nullable() maps a JSON null to a null ngpSignupInit.
          0 -> ngpSignupInit =
              NgpSignupInitAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike __typename, ngpSignupInit is optional, so if the field is absent or null the result
      // is Data with a null ngpSignupInit and no error.
      return NgpRegistrationConfigurationMutation.Data(
        ngpSignupInit = ngpSignupInit
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRegistrationConfigurationMutation.Data,
    ) {
      writer.name("ngpSignupInit")
      NgpSignupInitAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpSignupInit)
    }
  }

  public object NgpSignupInitAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {

    /**
     * Only __typename is selected in this pass; every other field of the object is left for the
     * fragment adapter after the rewind.
     */
    private val FIELD_NAMES = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.NgpSignupInit {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      // The fragment adapter starts from the beginning of the rewound object, so it sees the same
      // fields that the first pass walked over.
      val signupFlowState: SignupFlowState =
          SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment has been parsed, so an object missing
      // __typename is fully read before missingField throws.
      return NgpRegistrationConfigurationMutation.NgpSignupInit(
        __typename = __typename ?: missingField(reader, "__typename"),
        signupFlowState = signupFlowState
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRegistrationConfigurationMutation.NgpSignupInit,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written here: the fragment's fields go directly into the object that
      // already holds __typename, which mirrors the flat layout the reader expects.
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters,
          value.signupFlowState)
    }
  }
}
