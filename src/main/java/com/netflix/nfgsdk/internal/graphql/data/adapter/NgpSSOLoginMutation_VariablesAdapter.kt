package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as NgpSsoLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object NgpSSOLoginMutation_VariablesAdapter {
  // Writes the mutation's variables
  @JvmStatic
  fun write(
    writer: JsonWriter,
    `value`: NgpSsoLoginMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Keys must match the mutation's variable names. ssoToken must be non-null. locale is always
    // written, as JSON null when absent.
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
