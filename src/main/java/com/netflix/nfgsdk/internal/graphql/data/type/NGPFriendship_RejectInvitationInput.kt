/*
 * Holds the sender id for rejecting a friendship invitation; equality, hashing and toString depend
 * only on senderId, so two instances with equal ids are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class NGPFriendship_RejectInvitationInput(
  val senderId: String
) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is NGPFriendship_RejectInvitationInput) return false
     if (senderId != o.senderId) return false
    return true
  }

   override fun hashCode(): Int = senderId.hashCode()
   override fun toString() = "NGPFriendship_RejectInvitationInput(senderId=$senderId)"
}
