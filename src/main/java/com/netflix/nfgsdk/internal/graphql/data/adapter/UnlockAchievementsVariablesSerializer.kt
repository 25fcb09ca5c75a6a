/*
 * Writes the variables JSON for an unlockAchievements mutation. serialize starts with a name, not
 * an object, so the caller must already have an object open on the writer and must close it
 * afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

/**
 * Writes the $input variable ([NGPAchievement_UnlockInput!]!) of unlockAchievements: one object per
 * achievement with its name and idempotent key.
 */
object UnlockAchievementsVariablesSerializer {
  @JvmStatic
  fun serialize(
    writer: JsonWriter,
    `value`: UnlockAchievementsMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("input")
    writer.beginArray()
    // Array order follows value.input, and an empty list writes [].
    for (item in value.input) {
      writer.beginObject()
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, item.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, item.idempotentKey)
      writer.endObject()
    }
    writer.endArray()
  }
}
