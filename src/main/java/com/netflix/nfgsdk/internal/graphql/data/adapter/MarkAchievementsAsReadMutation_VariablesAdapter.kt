package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.`data`.type.adapter.NGPAchievement_MarkAsReadInput_InputAdapter

object MarkAchievementsAsReadMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    achievements: MarkAchievementsAsReadMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // input is written as a JSON array with one object per element, inside an object the caller
    // has opened.
    writer.name("input")
    NGPAchievement_MarkAsReadInput_InputAdapter.obj(false).list().toJson(writer,
        customScalarAdapters, achievements.input)
  }
}
