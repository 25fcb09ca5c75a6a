/*
 * Carries the sender id, which is the only input the AcceptInvitation operation takes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for the AcceptInvitation operation.
 */
public data class AcceptInvitationInput(
  public val senderId: String
) {
  override fun toString(): String = "NGPFriendship_AcceptInvitationInput(senderId=$senderId)"
}
