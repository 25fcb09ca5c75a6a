/*
 * Provides social invite notifications to the SDK notification framework. observeValidity turns
 * each non-empty update from socialRepo into one signal per invite type. buildNotification loads
 * the pending invites and prefers named incoming invites over accepted outgoing ones. It builds a
 * single or grouped view and records metadata under the given key. reportPending and onClicked
 * later read that record to mark invites seen, report analytics and adjust the badge, and they do
 * nothing for a key that was never built.
 */
package com.netflix.games.social.e

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.BadgeManager
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SocialNotificationPlugin(
    private val socialRepo: SocialRepo,
    private val sink: NotificationSink
): NotificationPlugin {
    /**
     * Holds the metadata of the last notification built for each key. Entries are replaced on
     * rebuild and never removed.
     */
    private val pending = mutableMapOf<String, NotificationData>()

    override suspend fun reportPending(key: String) {
        val data = pending[key] ?: return
        // Marks the stored invites as seen on the IO dispatcher before the impression is reported
        // to the sink.
        withContext(Dispatchers.IO) {
            socialRepo.markAsSeen(data.items)
        }
        sink.reportShown(data.appView, data.name, data.title)
    }

    override fun onClicked(context: Context, key: String) {
        val data = pending[key] ?: return
        sink.reportClicked(data.appView, data.name, data.title)
        // A grouped notification clears the badge. A single one sets the badge to the badgeCount
        // carried by its only user.
        if (data.count > 1) BadgeManager.clear(context) else BadgeManager.setCount(context, data.items[0].user.badgeCount)
    }
    override suspend fun onDismissed(key: String) {
        // Dismissal needs no handling.
    }
    // Emits once per invite type present in every non-empty update.
    override fun observeValidity(): Flow<Unit> = flow {
        NonEmptyFlow(socialRepo.showNotification).collect(GroupingCollector(this))
    }

    override suspend fun buildNotification(
        context: Context,
        key: String
    ): NotificationsView? {
        // If there are no pending invites, no view is built and pending stays unchanged.
        val entries = withContext(Dispatchers.IO) { socialRepo.getPendingInvites() }
        if (entries.isEmpty()) return null

        val groupedByType = entries.groupBy { it.type }

        // Entries whose user name is null or empty are dropped. A list holding only nameless
        // incoming invites therefore falls through to the accepted-invite branch.
        val incoming = groupedByType[InviteType.INCOMING_INVITE]
            ?.filter { !it.user.name.isNullOrEmpty() }

        if (!incoming.isNullOrEmpty()){
            // Stored before returning, so later shown and click reports for this key describe this
            // view.
            pending[key] = incoming.toNotificationsMetaData(context)

            val notificationTitle = formatTitle(context, InviteType.INCOMING_INVITE, incoming.size)

            // One invite shows the avatar, title and sender name. Several show only the count
            // title, e.g. three invites format the multiple-requests string with requestsCount 3.
            return if (incoming.size == 1) {
                val first = incoming.first()
                SingleNotificationView(context).apply {
                    avatarUrl = first.user.avatarUrl
                    title = notificationTitle
                    body = first.user.name
                }
            } else {
                GroupNotificationView(context).apply {
                    body = notificationTitle
                }
            }
        }

        // Unlike incoming invites, accepted invites are not filtered by name.
        val outgoing = groupedByType[InviteType.OUTGOING_INVITE_ACCEPTED]
        if (!outgoing.isNullOrEmpty()){
            pending[key] = outgoing.toNotificationsMetaData(context)

            val notificationTitle = formatTitle(context, InviteType.OUTGOING_INVITE_ACCEPTED, outgoing.size)

            return if (outgoing.size == 1) {
                val first = outgoing.first()
                SingleNotificationView(context).apply {
                    avatarUrl = first.user.avatarUrl
                    title = notificationTitle
                    body = first.user.name
                }
            } else {
                GroupNotificationView(context).apply {
                    body = notificationTitle
                }
            }
        }
        // Reached only when neither invite type has entries to show.
        return null
    }

    /**
     * Callers pass lists already grouped by type, so the first entry's type selects the analytics
     * view and the title for the whole list.
     */
    private fun List<InviteEntry>.toNotificationsMetaData(context: Context): NotificationData {
        if (this.isEmpty()) {
            Log.error(TAG, "toNotificationsMetaData: Empty list - this shouldn't happen")
        }

        val firstEntry = first()
        val inviteType = firstEntry.type

        val appView = when (inviteType) {
            InviteType.INCOMING_INVITE -> AppView.incomingFriendRequest
            InviteType.OUTGOING_INVITE_ACCEPTED -> AppView.friendRequestAccepted
        }


        val notificationTitle = formatTitle(context, inviteType, this.size)

        // A single entry records its user's name; a group records null and relies on the count
        // title.
        val name = if (this.size == 1) firstEntry.user.name else null

        return NotificationData(
            this.size,
            appView,
            name,
            notificationTitle,
            this
        )
    }

    companion object {
        private const val TAG = "SocialNotificationPlugin"

        /**
         * Count 1 uses the singular string. Any other count formats the plural string through an
         * ICU MessageFormat named argument, e.g. newFriendsCount 4.
         */
        private fun formatTitle(context: Context, type: InviteType, count: Int): String =
            when (type) {
                InviteType.INCOMING_INVITE -> context.run {
                    if (count == 1)
                        getString(R.string.social_notification_new_friend_request)
                    else
                        MessageFormat.format(
                            getString(R.string.social_notification_multiple_friend_requests),
                            mapOf("requestsCount" to count)
                        )
                }

                InviteType.OUTGOING_INVITE_ACCEPTED -> context.run {
                    if (count == 1)
                        getString(R.string.social_notification_request_accepted)
                    else
                        MessageFormat.format(
                            getString(R.string.social_notification_mutliple_requests_accepted),
                            mapOf("newFriendsCount" to count)
                        )
                }
            }
    }

}
