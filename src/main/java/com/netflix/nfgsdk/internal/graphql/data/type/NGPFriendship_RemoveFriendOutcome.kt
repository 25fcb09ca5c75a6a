/*
 * Describes a GraphQL union whose result for a remove-friend call is one of three types: success,
 * a general removal error, or a friendship-not-found error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPFriendship_RemoveFriendOutcome {
  public companion object {
    public val type: UnionType = UnionType("NGPFriendship_RemoveFriendOutcome", NGPFriendship_RemoveFriendSuccess.type,
        NGPFriendship_RemoveFriendError.type, NGPFriendship_FriendshipNotFoundError.type)
  }
}
