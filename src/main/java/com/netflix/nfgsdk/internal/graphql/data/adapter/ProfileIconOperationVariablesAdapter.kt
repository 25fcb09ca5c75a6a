/*
 * Writes the two variables of CreateGuestAccountMutation, imported here as ProfileIconOperation,
 * as name/value pairs into an object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation as ProfileIconOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

object ProfileIconOperationVariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: ProfileIconOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    // locale may be null, in which case it is written as JSON null and the key is kept.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
