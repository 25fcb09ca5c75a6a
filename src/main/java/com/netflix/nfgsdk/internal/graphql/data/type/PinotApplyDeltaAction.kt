/*
 * Describes the GraphQL object type PinotApplyDeltaAction, which implements both PinotBaseAction
 * and PinotTrackable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotApplyDeltaAction {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotApplyDeltaAction")
      .interfaces(listOf(PinotBaseAction.type, PinotTrackable.type))
      .build()
  }
}
