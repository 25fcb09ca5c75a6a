/*
 * Maps the social enums to stored ints and the evidence list to a JSON string through Gson, so
 * Room can keep each in a single column.
 */
package com.netflix.games.social.db

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.util.JsonUtils
import java.lang.reflect.Type

internal class SocialTypeConverters {
  /**
   * Returns null for an int that no SocialRelationship carries.
   */
  @TypeConverter
  fun toSocialPlayerState(value: Int) = SocialRelationship.valueTypeMap[value]

  @TypeConverter fun fromSocialPlayerState(state: SocialRelationship) = state.value

  @TypeConverter
  fun fromSocialEvidenceList(value: String): List<SocialEvidence> {
    val listType: Type = object : TypeToken<List<SocialEvidence>>() {}.type
    return JsonUtils.getGson().fromJson(value, listType)
  }

  @TypeConverter
  fun toSocialEvidenceList(list: List<SocialEvidence>): String {
    val gson = JsonUtils.getGson()
    return gson.toJson(list)
  }

  @TypeConverter
  fun fromSocialNotificationState(value: SocialNotificationState) = value.value

  /**
   * Unlike the relationship lookup, an unknown int falls back to NONE instead of null.
   */
  @TypeConverter
  fun toSocialNotificationState(value: Int) =
          SocialNotificationState.entries.firstOrNull { it.value == value }
                  ?: SocialNotificationState.NONE
}
