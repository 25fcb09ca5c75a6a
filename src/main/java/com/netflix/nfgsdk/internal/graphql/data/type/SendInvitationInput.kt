/*
 * Carries the receiver id, which is the only input the SendInvitation operation takes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input for the SendInvitation operation.
 */
public data class SendInvitationInput(
  public val receiverId: String
) {
  override fun toString(): String = "NGPFriendship_SendInvitationInput(receiverId=$receiverId)"
}
