/*
 * Describes a GraphQL union whose result is one of three object types: a mark-as-read success, an
 * unknown-achievement error or a locked-achievement error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPAchievement_MarkAsReadOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPAchievement_MarkAsReadOutcome",
        NGPAchievementMarkAsReadSuccess.type, UnknownAchievementErrorType.type,
        NGPAchievementLockedError.type)
  }
}
