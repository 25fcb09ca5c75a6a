package com.netflix.games.social.db

/**
 * Next notification state for a relationship update from NRTS:
 *  - Incoming or mutual invites ask for an incoming invite notification
 *  - A connection asks for an accepted invite notification
 *  - Acknowledged notifications are kept as they are
 */
internal fun SocialNotificationState.onNrtsEvent(
    newRelationship: SocialRelationship,
): SocialNotificationState {
  // Relationships other than incoming, mutual or connected reset the state to NONE, even an
  // acknowledged one.
  return when (newRelationship) {
    SocialRelationship.INCOMING_INVITE,
    SocialRelationship.MUTUAL_INVITE -> {
      when (this) {
        // States that are pending, sent or acknowledged are kept as they are; any other state
        // becomes NOTIFY_ON_INCOMING_INVITE.
        SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED,
        SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED -> {
          this
        }
        else -> SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
      }
    }
    SocialRelationship.CONNECTED -> {
      when (this) {
        // Only the two acknowledged states survive a connection; every other state becomes
        // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED.
        SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED,
        SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED -> this
        else -> SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
      }
    }
    else -> SocialNotificationState.NONE
  }
}

/** Next notification state after an invite was rejected. */
internal fun SocialNotificationState.onRejectInvite(
    newRelationship: SocialRelationship,
): SocialNotificationState {
  return when (this) {
    SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED,
    SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED -> this
    // A sent accepted-invite notification is kept only while the relationship is still CONNECTED.
    SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED -> {
      when (newRelationship) {
        SocialRelationship.CONNECTED -> this
        else -> SocialNotificationState.NONE
      }
    }
    else -> SocialNotificationState.NONE
  }
}
