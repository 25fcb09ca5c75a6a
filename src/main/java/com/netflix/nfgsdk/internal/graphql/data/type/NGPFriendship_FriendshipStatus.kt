package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPFriendship_FriendshipStatus(
    val rawValue: String
) {
  NONE("NONE"),
  FRIENDS("FRIENDS"),
  SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
  RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
  /**
   * Fallback for statuses this client does not know; excluded from enumValues.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "NGPFriendship_FriendshipStatus",
      values = listOf("NONE","FRIENDS","SENT_FRIEND_INVITE","RECEIVED_FRIEND_INVITE")
    )

    /**
     * Exact, case-sensitive match on rawValue; any other string yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): NGPFriendship_FriendshipStatus = NGPFriendship_FriendshipStatus.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
