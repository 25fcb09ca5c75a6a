package com.netflix.games.social.db

import com.netflix.games.social.e.NotificationType
import com.netflix.games.social.network.SocialPlayerServerEntry

/**
 * [NONE] represents the default state of a social player.
 * [NOTIFY_ON_INCOMING_INVITE] represents a social player requiring an incoming invite notification.
 * [NOTIFY_ON_OUTGOING_INVITE_ACCEPTED] represents a social player requiring an outgoing invite accepted notification.
 *
 * [NOTIFIED_ON_INCOMING_INVITE] represents a social player that has already been notified of an incoming invite
 * notification. [NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED] represents a social player that has already been notified of
 * an outgoing invite accepted notification.
 *
 * [NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED] represents a social player whose incoming invite notification has been
 * acknowledged. [NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED] represents a social player whose outgoing invite
 * accepted notification has been acknowledged.
 */
enum class SocialNotificationState(val value: Int) {
    /**
     * Value 3 is unused.
     */
    NONE(0),

    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(2),

    NOTIFIED_ON_INCOMING_INVITE(4),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(5),

    NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED(6),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED(7);

    /**
     * Updates the social notification state from requiring to have been notified.
     */
    fun onNotified(notificationType: NotificationType) = when {
        // Acknowledged states are final here: a later notification never changes them.
        this == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED -> this
        this == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED -> this
        // An incoming-invite notification leaves a pending outgoing-accepted notification in
        // place, so that one is still shown.
        notificationType == NotificationType.INCOMING_INVITE && this == NOTIFY_ON_OUTGOING_INVITE_ACCEPTED -> this
        // Any other state, including NONE, becomes notified-incoming. Every non-incoming type
        // falls to the else and becomes NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED.
        notificationType == NotificationType.INCOMING_INVITE -> NOTIFIED_ON_INCOMING_INVITE
        else -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED
    }

    companion object {
        const val TAG = "nf_SocialNotificationState"

        /**
         * Computes the state to store after a server sync. existingEntry is null when the player
         * is not stored yet.
         */
        fun onServerEntry(existingEntry: SocialPlayerEntry?, serverEntry: SocialPlayerServerEntry): SocialNotificationState {
            val relationship = serverEntry.socialRelationship
            val existingState = existingEntry?.notificationState
            val previouslyAcknowledged = existingState == NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED ||
                    existingState == NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
            // Acknowledgement is sticky: a server acknowledgement or an earlier acknowledged local
            // state both count.
            val acknowledged = serverEntry.readAt != null || previouslyAcknowledged
            // New player: CONNECTED without acknowledgement gives
            // NOTIFY_ON_OUTGOING_INVITE_ACCEPTED. Relationships other than CONNECTED,
            // INCOMING_INVITE or MUTUAL_INVITE give NONE.
            if (existingEntry == null) return when (relationship) {
                SocialRelationship.CONNECTED -> if (acknowledged) NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED else NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE ->
                    if (acknowledged) NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED else NOTIFY_ON_INCOMING_INVITE
                else -> NONE
            }
            // Any relationship not handled below resets to NONE, even if it was acknowledged
            // earlier.
            return when (relationship) {
                SocialRelationship.CONNECTED -> when {
                    previouslyAcknowledged || acknowledged -> NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED
                    // A move from OUTGOING_INVITE to CONNECTED means the invite was accepted, so a
                    // notification is requested.
                    existingEntry.relationship == SocialRelationship.OUTGOING_INVITE -> NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                    else -> existingEntry.notificationState
                }
                SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> when {
                    previouslyAcknowledged || acknowledged -> NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
                    // An invite already shown keeps NOTIFIED_ON_INCOMING_INVITE. Any other state,
                    // such as NONE, becomes NOTIFY_ON_INCOMING_INVITE.
                    existingState != NOTIFIED_ON_INCOMING_INVITE -> NOTIFY_ON_INCOMING_INVITE
                    else -> existingEntry.notificationState
                }
                else -> NONE
            }
        }
    }
}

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
        // The two acknowledged states and a sent accepted-invite notification survive a
        // connection; every other state becomes NOTIFY_ON_OUTGOING_INVITE_ACCEPTED.
        SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED,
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
