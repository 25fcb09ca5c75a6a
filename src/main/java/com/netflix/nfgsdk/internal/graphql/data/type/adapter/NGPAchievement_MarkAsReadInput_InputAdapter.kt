/*
 * Writes an NGPAchievement_MarkAsReadInput as two fields, achievementName then idempotentKey, into
 * an object the caller has already opened. Neither field has a presence check, so both keys are
 * written on each call that succeeds. fromJson throws, so the adapter only serves outgoing
 * variables.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput

object NGPAchievement_MarkAsReadInput_InputAdapter : Adapter<NGPAchievement_MarkAsReadInput> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NGPAchievement_MarkAsReadInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: NGPAchievement_MarkAsReadInput,
  ) {
    // StringAdapter takes a non-null String, so there is no null branch here.
    writer.name("achievementName")
    StringAdapter.toJson(writer, adapters, value.achievementName)

    writer.name("idempotentKey")
    StringAdapter.toJson(writer, adapters, value.idempotentKey)
  }
}
