/*
 * Acknowledges friend-invite notifications with the server and records the acknowledgement
 * locally. The caller's entries are grouped by notification state. Incoming invites and accepted
 * outgoing invites each go to the server in a separate call. Only the entries returned in each
 * response's data are written back to the database, with the matching acknowledged state. The
 * incoming group is handled before the outgoing one.
 */
package com.netflix.games.social.a

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.Log

internal class AcknowledgeNotificationOperation(
    private val database: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient
)
{
    companion object
    {
    }

    /**
     * Sends the incoming and accepted outgoing invites we have been notified about to the server and marks the
     * returned entries as acknowledged in the database.
     */
    suspend fun acknowledgeNotifications(entries: List<SocialPlayerEntry>) {
        // Entries in any other notification state are left out of both calls. A group that is
        // missing or empty never reaches the network.
        val entriesByState = entries.groupBy { it.notificationState }

        entriesByState[SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE]?.takeIf { it.isNotEmpty() }?.let { pendingIncoming ->
            networkClient.acknowledgeIncomingInvites(pendingIncoming).data?.forEach { entry ->
                Log.d("nf_social_operationAcknowledgeNotification", "Updating incoming friend invite to acknowledged: ${entry.handle}")
                // The copy is built from the entry the server returned, not from the caller's
                // list. A null data result skips every update for that group.
                database.updateEntry(entry.copy(notificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED))
            }
        }

        entriesByState[SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED]?.takeIf { it.isNotEmpty() }?.let { pendingAccepted ->
            networkClient.acknowledgeAcceptedInvites(pendingAccepted).data?.forEach { entry ->
                Log.d("nf_social_operationAcknowledgeNotification", "Updating outgoing friend invite to acknowledged: ${entry.handle}")
                database.updateEntry(entry.copy(notificationState = SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED_ACKNOWLEDGED))
            }
        }

    }

}
