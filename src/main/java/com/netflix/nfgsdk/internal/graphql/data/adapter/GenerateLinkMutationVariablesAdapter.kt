/*
 * Serializes the generate-link mutation's input variable as a JSON object whose only possible
 * member is payload.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation

/**
 * Writes the $input variable (NGPLinks_GenerateLinkInput) of NgpLinkSharingGenerateLink. An absent
 * payload is left out of the input object.
 */
object GenerateLinkMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GenerateLinkMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginObject()
    val payload = value.input.getMetric()
    // Optional.Present(null) still writes payload as a JSON null; only Optional.Absent drops the
    // key, which leaves the input as {}.
    if (payload is Optional.Present) {
      writer.name("payload")
      NullableStringAdapter.toJson(writer, customScalarAdapters, payload.value)
    }
    writer.endObject()
  }
}
