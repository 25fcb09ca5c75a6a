/*
 * Describes the GraphQL object type NGPLeaderboard_NonRecurringError as a descriptor that names no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPLeaderboard_NonRecurringError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NonRecurringError").build()
  }
}
