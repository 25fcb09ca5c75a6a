/*
 * Serializes the mutation's variables as a sessionToken field whose value is a nested object
 * holding one sessionToken string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateTransferTokenMutation

/** Writes the create-transfer-token variables: the SessionToken input object. */
object CreateTransferTokenMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateTransferTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("sessionToken")
    writer.beginObject()
    // The outer name labels the input object and this inner one is its only field, so the output
    // is {"sessionToken": {"sessionToken": "..."}}.
    writer.name("sessionToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.sessionToken.sessionToken)
    // This closes only the nested input object; the enclosing variables object stays open for the
    // caller.
    writer.endObject()
  }
}
