package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation

/**
 * Writes the operation's variables. A null locale is written as an explicit JSON null rather than
 * left out.
 */
object RegisteredGuestToMemberVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: NgpSignupRegisteredGuest2MemberMutation,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
