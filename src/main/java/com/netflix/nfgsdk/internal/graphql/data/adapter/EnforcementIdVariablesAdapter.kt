/*
 * Writes the single enforcementId variable of the aliased mutation as a name/value pair into a
 * JSON object that the caller has already opened and will close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation as EnforcementIdOperation

/**
 * Writes the variables of EnforcementIdOperation.
 */
object EnforcementIdVariablesAdapter {
  @JvmStatic
  fun serializeVariables(writer: JsonWriter, value: EnforcementIdOperation,
      customScalarAdapters: CustomScalarAdapters) {
    // The property is a non-null String, so StringAdapter always writes a JSON string here.
    writer.name("enforcementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.enforcementId)
  }
}
