/*
 * Declares the Apollo UnionType for NGPPlayer_ClaimGuestOutcome from five member type descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ClaimGuestOutcomeType {
  companion object {
    /**
     * Member order follows the argument list; each entry is read from another class's type field.
     */
    val type = UnionType(name = "NGPPlayer_ClaimGuestOutcome", ClaimGuestSuccess.type, ClaimGuestErrorType.type, NGPPlayerCurrentPlayerIsAGuestErrorType.type, GuestPlayerIsRegisteredMember.type, GuestPlayerNotFound.type)
  }
}
