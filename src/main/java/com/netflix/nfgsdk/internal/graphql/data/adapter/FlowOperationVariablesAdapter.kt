/*
 * Writes the variables of an NgpSignupAccountConfirmMutation as JSON name/value pairs, each value
 * going through the adapter for its type. flowKey and profileIconSize are required, while fields
 * and locale accept null. It writes only names and values, so the caller must already have opened
 * the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupAccountConfirmInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object FlowOperationVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: NgpSignupAccountConfirmMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    // obj() writes the input's members as a nested JSON object, and nullable() lets a null fields
    // value be written as JSON null.
    SignupAccountConfirmInputAdapter.obj().nullable().toJson(writer,
            customScalarAdapters,
            value.fields)
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
