package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SetRequestAdapter

/**
 * Writes the $input variable ([NGPSocial_AcknowledgeNotificationInput!]!) of acknowledgeInvitation.
 */
object AcknowledgeInvitationVariablesSerializer {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AcknowledgeInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Each list element is written as a JSON object under "input". Writing needs no buffering, and
    // an empty list is written as [].
    writer.name("input")
    SetRequestAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }
}
