/*
 * Maps the JSON response of the signup navigate-back mutation to and from its data classes.
 * NavigateBackResultAdapter reads the single top-level field and passes it through
 * obj(true).nullable() to NavigateBackAdapter. NavigateBackAdapter reads __typename, then rewinds
 * so that SignupFlowStateAdapter reads the flow state fragment from the same object. Writing puts
 * the typename and the fragment fields into that one object.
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
import com.netflix.nfgsdk.internal.graphql.`data`.NgpSignupNavigateBackMutation.NgpSignupNavigateBack as NavigateBack
import com.netflix.nfgsdk.internal.graphql.`data`.NgpSignupNavigateBackMutation.Data as NavigateBackResult
import com.netflix.nfgsdk.internal.graphql.`data`.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter

object SignupNavigateBackResponseAdapter {
  object NavigateBackResultAdapter : Adapter<NavigateBackResult> {
    private val fieldNames: List<String> =
        listOf<String>("ngpSignupNavigateBack")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        NavigateBackResult = NavigateBackResultAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NavigateBackResult,
    ): Unit = NavigateBackResultAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): NavigateBackResult {
      // Remains null if the field is missing or JSON null; the result accepts a null value.
      var navigateBack: NavigateBack? = null
      while(true) {
        // Index 0 is the only listed field; any other selectName result ends the loop.
        when (reader.selectName(fieldNames)) {
          0 -> navigateBack =
              NavigateBackAdapter.obj(true).nullable().fromJson(reader,
                  adapters)
          else -> break
        }
      }
      return NavigateBackResult(
        ngpSignupNavigateBack = navigateBack,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NavigateBackResult,
    ) {
      writer.name("ngpSignupNavigateBack")
      // nullable() writes JSON null for a null value; otherwise obj(true) wraps
      // NavigateBackAdapter's fields in an object.
      NavigateBackAdapter.obj(true).nullable().toJson(writer, adapters,
          value.ngpSignupNavigateBack)
    }
  }

  object NavigateBackAdapter : Adapter<NavigateBack> {
    private val fieldNames: List<String> = listOf<String>("__typename")

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NavigateBack
        = NavigateBackAdapter.read(reader, adapters)

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NavigateBack,
    ): Unit = NavigateBackAdapter.write(writer, adapters, `value`)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): NavigateBack {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // Reading starts again at the object's first field, which works because the parent wrapped
      // this object with obj(true).
      val flowState = SignupFlowStateAdapter.fromJson(reader, adapters)
      // missingField returns Nothing, so __typename is non-null after this check; it runs only
      // after the fragment has been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return NavigateBack(
        __typename = __typename,
        signupFlowState = flowState,
      )
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NavigateBack,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields are added to the current object after __typename and need no name of
      // their own.
      SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
    }
  }
}
