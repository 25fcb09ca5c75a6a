/*
 * Keeps one stored social entry per pair of profile ucid and player ucid, and turns server data
 * and live events into writes and social callbacks. The abstract members are the storage queries;
 * the default methods build player models, notification data, event dispatch and list syncing on
 * top of them. Each update path reads the current row, builds a changed copy, then hands both to
 * insertAndTriggerOnUpdate. That method writes the new row first and then compares old and new to
 * decide which SocialEventHandler callbacks to fire. Writes flagged as an initial load fire no
 * callbacks.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.e.NotificationType
import com.netflix.games.social.e.SocialNotificationData as SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry as ServerSocialEntry
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal interface SocialDao {
    /**
     * insertServerList calls this once before writing anything to decide whether a sync counts as
     * an initial load; it takes no profile, so it looks at the store as a whole.
     */
    suspend fun hasEntries(): Boolean

    /**
     * A null result means there is no row for the pair; every update method below then writes
     * nothing and fires no events.
     */
    suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry?

    suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry>

    suspend fun getAll(): List<SocialPlayerEntry>

    suspend fun getEntriesByRelationship(
        profileUcid: String,
        socialRelationship: List<SocialRelationship>,
    ): List<SocialPlayerEntry>

    /**
     * The defaults name the two pending cases that toNotificationData can turn into notifications:
     * incoming or mutual invites still to be shown, and connections whose accepted outgoing invite
     * is still to be shown.
     */
    suspend fun getNotificationsInternal(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship> = listOf(
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE,
        ),
        inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
        acceptedNotificationState: SocialNotificationState =
            SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
    ): List<SocialPlayerEntry>

    fun getNotificationsInternalFlow(
        profileUcid: String,
        inviteRelationship: List<SocialRelationship> = listOf(
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE,
        ),
        inviteNotificationState: SocialNotificationState = SocialNotificationState.NOTIFY_ON_INCOMING_INVITE,
        acceptedRelationship: SocialRelationship = SocialRelationship.CONNECTED,
        acceptedNotificationState: SocialNotificationState =
            SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED,
    ): Flow<List<SocialPlayerEntry>>

    suspend fun getUnacknowledgedNotifications(
        profileUcid: String,
        notifiedIncomingInvites: SocialNotificationState = SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE,
        notifiedOutgoingInvites: SocialNotificationState =
            SocialNotificationState.NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED,
    ): List<SocialPlayerEntry>

    /**
     * Every update method here passes a changed copy of an existing row to this call, so it serves
     * as the single write for both new and changed entries.
     */
    fun insertEntry(
        socialPlayerEntry: SocialPlayerEntry,
    )

    fun getEntryFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayerEntry?>

    fun getEntryByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayerEntry?>

    fun getEntriesByRelationshipFlow(
        profileUcid: String,
        relationshipStates: SocialRelationship = SocialRelationship.CONNECTED,
    ): Flow<List<SocialPlayerEntry>>

    /**
     * A missing row stays null in the mapped flow instead of being dropped.
     */
    fun getSocialPlayerFlow(profileUcid: String, entryUcid: String): Flow<SocialPlayer?> =
        getEntryFlow(profileUcid, entryUcid).map { it?.toSocialPlayer() }

    suspend fun getSocialPlayer(profileUcid: String, entryUcid: String): SocialPlayer? =
        getEntry(profileUcid, entryUcid)?.toSocialPlayer()

    fun getSocialPlayerByHandleFlow(profileUcid: String, entryHandle: String): Flow<SocialPlayer?> =
        getEntryByHandleFlow(profileUcid, entryHandle).map { it?.toSocialPlayer() }

    /**
     * Unlike getEntriesByRelationshipFlow, the relationship has no default here and must be
     * passed.
     */
    fun getSocialPlayersFlow(
        profileUcid: String,
        relationshipStates: SocialRelationship,
    ): Flow<List<SocialPlayer>> =
        getEntriesByRelationshipFlow(profileUcid, relationshipStates).map { entries ->
            entries.map { it.toSocialPlayer() }
        }

    /**
     * Only two states produce a notification; mapNotNull drops every other entry. For example,
     * entries in NOTIFY_ON_INCOMING_INVITE, NOTIFIED_ON_INCOMING_INVITE and
     * NOTIFY_ON_OUTGOING_INVITE_ACCEPTED yield two items, INCOMING_INVITE and
     * OUTGOING_INVITE_ACCEPTED. The player model is built before the check, even for entries that
     * are then dropped.
     */
    fun List<SocialPlayerEntry>.toNotificationData(): List<SocialNotification> {
        return mapNotNull { entry ->
            val player = entry.toSocialPlayer()
            val notificationType = when (entry.notificationState) {
                SocialNotificationState.NOTIFY_ON_INCOMING_INVITE -> NotificationType.INCOMING_INVITE
                SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED ->
                    NotificationType.OUTGOING_INVITE_ACCEPTED
                else -> null
            } ?: return@mapNotNull null
            SocialNotification(
                socialPlayer = player,
                notificationType = notificationType,
            )
        }
    }

    /**
     * The query runs with the default relationships and states from getNotificationsInternalFlow.
     */
    fun getNotificationsFlow(profileUcid: String): Flow<List<SocialNotification>> =
        NotificationsFlowMap(getNotificationsInternalFlow(profileUcid), this)

    /**
     * This is the one-shot counterpart: the same default query, converted directly through
     * toNotificationData.
     */
    suspend fun getNotifications(profileUcid: String): List<SocialNotification> =
        getNotificationsInternal(profileUcid).toNotificationData()

    /**
     * The row is always written before any comparison, and it is written even when isInitialInsert
     * skips the events. A null existingEntry is treated as having no previous row.
     */
    suspend fun insertAndTriggerOnUpdate(
        entry: SocialPlayerEntry,
        existingEntry: SocialPlayerEntry? = null,
        socialEventHandler: SocialEventHandler,
        isInitialInsert: Boolean,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        insertEntry(entry)

        if (isInitialInsert) {
            // initial inserts fire no events
            return
        }

        triggerEventOnUpdate(existingEntry, entry, socialEventHandler, currentGameIdProvider)
    }

    private suspend fun triggerEventOnUpdate(
        existingEntry: SocialPlayerEntry?,
        newEntry: SocialPlayerEntry,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        // The flag only suppresses the presence check when a friend was added or removed in this
        // call; the block checks below still run in every case.
        var shouldReturn = false

        // A null existing entry counts as not connected, so the first write of a CONNECTED entry
        // fires onFriendAdded.
        if (existingEntry?.relationship != SocialRelationship.CONNECTED &&
            newEntry.relationship == SocialRelationship.CONNECTED
        ) {
            socialEventHandler.onFriendAdded(Profile(newEntry.ucid, newEntry.handle))
            shouldReturn = true
        }

        // This is false when existingEntry is null, and the check lets existingEntry be used
        // without a null test inside. A change from CONNECTED to BLOCKED fires both this callback
        // and onBlockAdded.
        if (existingEntry?.relationship == SocialRelationship.CONNECTED &&
            newEntry.relationship != SocialRelationship.CONNECTED
        ) {
            socialEventHandler.onFriendRemoved(
                Profile(existingEntry.ucid, existingEntry.handle),
            )
            shouldReturn = true
        }

        // Presence is reported only for entries that were already stored and are still connected
        // after the write.
        if (!shouldReturn && existingEntry != null &&
            newEntry.relationship == SocialRelationship.CONNECTED
        ) {
            val presenceInfoChanged = existingEntry.presence != newEntry.presence

            // The provider is called once per qualifying update. A null game id makes both online
            // flags false, so only a change in presence status can fire the event.
            val currentGameId = currentGameIdProvider()
            // online counts only when the player is in the current game
            val presenceStatusIsOnline = currentGameId != null &&
                newEntry.presence == PresenceStatus.ONLINE &&
                newEntry.presenceAppId == currentGameId
            val presenceStatusWasOnline = currentGameId != null &&
                existingEntry.presence == PresenceStatus.ONLINE &&
                existingEntry.presenceAppId == currentGameId

            // For example, with current game 7, an old value of ONLINE in app 3 and a new value of
            // ONLINE in app 7, the presence status is unchanged. However, wasOnline is false and
            // isOnline is true, so onPresenceUpdated fires with the in-game flag set.
            val onlineInCurrentAppChanged = presenceStatusIsOnline != presenceStatusWasOnline
            if (presenceInfoChanged || onlineInCurrentAppChanged) {
                socialEventHandler.onPresenceUpdated(
                    PresenceInfo(
                        newEntry.ucid,
                        newEntry.presence,
                        presenceStatusIsOnline,
                    ),
                )
            }
        }

        // This also fires when there was no previous row, and it runs whether or not a friend
        // event fired above.
        if (newEntry.relationship == SocialRelationship.BLOCKED &&
            existingEntry?.relationship != SocialRelationship.BLOCKED
        ) {
            socialEventHandler.onBlockAdded(Profile(newEntry.ucid, newEntry.handle))
        }

        if (existingEntry?.relationship == SocialRelationship.BLOCKED &&
            newEntry.relationship != SocialRelationship.BLOCKED
        ) {
            socialEventHandler.onBlockRemoved(Profile(existingEntry.ucid, existingEntry.handle))
        }
    }

    /**
     * Rows missing for a notification's player id are skipped silently. The copy changes only
     * notificationState, so relationship, presence and app id are equal on both sides. As a
     * result, none of the conditions in triggerEventOnUpdate can hold, and this path writes
     * without firing callbacks.
     */
    suspend fun onNotified(
        profileUcid: String,
        socialNotifications: List<SocialNotification>,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        socialNotifications.forEach { socialNotification ->
            getEntry(
                profileUcid = profileUcid,
                entryUcid = socialNotification.socialPlayer.id,
            )?.also { originalEntry ->
                val updatedNotificationState =
                    originalEntry.notificationState.onNotified(socialNotification.notificationType)
                val updatedEntry = originalEntry.copy(
                    notificationState = updatedNotificationState,
                )

                insertAndTriggerOnUpdate(
                    entry = updatedEntry,
                    existingEntry = originalEntry,
                    socialEventHandler = socialEventHandler,
                    isInitialInsert = false,
                    currentGameIdProvider = currentGameIdProvider,
                )
            }
        }
    }

    /**
     * The stored relationship is not simply set to the event value: onRelationshipEvent maps the
     * current relationship and the event to the next one. The notification state is then derived
     * from that result. The method returns the written entry, or null when no row exists.
     */
    suspend fun updateOnNrtsRelationshipEvent(
        profileUcid: String,
        ucid: String,
        newRelationship: SocialRelationship,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ): SocialPlayerEntry? {
        return getEntry(profileUcid, ucid)?.let { originalEntry ->
            val pendingRelationship = originalEntry.relationship.onRelationshipEvent(newRelationship)
            val pendingState =
                originalEntry.notificationState.onNrtsEvent(
                    pendingRelationship,
                )
            originalEntry.copy(
                relationship = pendingRelationship,
                notificationState = pendingState,
            ).also { newEntry ->
                insertAndTriggerOnUpdate(
                    entry = newEntry,
                    existingEntry = originalEntry,
                    socialEventHandler = socialEventHandler,
                    isInitialInsert = false,
                    currentGameIdProvider = currentGameIdProvider,
                )
            }
        }
    }

    /**
     * Returns null and writes nothing when no row exists. A
     * null updatedAt keeps the previous timestamp rather than clearing it.
     */
    suspend fun updateOnNrtsPresenceEvent(
        profileUcid: String,
        ucid: String,
        presenceStatus: PresenceStatus,
        updatedAt: Long?,
        gameId: Int?,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ): SocialPlayerEntry? {
        // Unlike the timestamp, the app id is always replaced, so a null gameId clears a stored
        // one.
        return getEntry(profileUcid, ucid)?.let { originalEntry ->
            originalEntry.copy(
                presence = presenceStatus,
                presenceLatestTimestamp = updatedAt ?: originalEntry.presenceLatestTimestamp,
                presenceAppId = gameId,
            ).also { newEntry ->
                insertAndTriggerOnUpdate(
                    entry = newEntry,
                    existingEntry = originalEntry,
                    socialEventHandler = socialEventHandler,
                    isInitialInsert = false,
                    currentGameIdProvider = currentGameIdProvider,
                )
            }
        }
    }

    /**
     * A server list of one type covers several local relationships. An INCOMING_INVITE list is
     * matched against both incoming and mutual invite rows, and a CONNECTED list against connected
     * and outgoing invite rows, so rows in either relationship can be updated or scrubbed by that
     * sync.
     */
    private fun fromServerListType(
        serverListType: SocialRelationship,
    ): List<SocialRelationship> = when (serverListType) {
        SocialRelationship.INCOMING_INVITE ->
            listOf(SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE)

        SocialRelationship.CONNECTED ->
            listOf(SocialRelationship.CONNECTED, SocialRelationship.OUTGOING_INVITE)

        else -> listOf(serverListType)
    }

    /**
     * Syncs stored entries to the full server list of one type: it writes entries that are listed
     * and scrubs entries that are not. hasNoData is read before any write, so one initial sync
     * fires no events for any entry, including the ones it writes itself.
     */
    suspend fun insertServerList(
        profileUcid: String,
        serverList: List<ServerSocialEntry>,
        socialEventHandler: SocialEventHandler,
        serverListType: SocialRelationship,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        val hasNoData = !hasEntries()

        val existingEntries =
            getEntriesByRelationship(
                profileUcid,
                fromServerListType(serverListType),
            )

        if (serverList.isEmpty()) {
            // Empty server list: scrub every existing entry
            existingEntries.forEach { entry ->
                // don't scrub outgoing invites while updating connections
                if (serverListType == SocialRelationship.CONNECTED &&
                    entry.relationship == SocialRelationship.OUTGOING_INVITE
                ) {
                    return@forEach
                }
                insertAndTriggerOnUpdate(
                    entry = entry.scrubToDefault(),
                    existingEntry = entry,
                    socialEventHandler = socialEventHandler,
                    isInitialInsert = hasNoData,
                    currentGameIdProvider = currentGameIdProvider,
                )
            }
            return
        }

        // associateBy keeps the last entry if ucids repeat, and the set makes the later membership
        // test constant time.
        val existingEntriesUcid = existingEntries.associateBy { it.ucid }
        val serverListUcid = serverList.map { it.ucid }.toSet()

        serverList.forEach { entry ->
            val existingEntryForServerEntry = existingEntriesUcid[entry.ucid]
            // For example, a CONNECTED list holding a player stored locally as INCOMING_INVITE
            // finds no list match. The direct lookup lets the fuse keep that row's data, but
            // existingEntry stays null, so the write fires onFriendAdded as if the player were
            // new.
            val currentDbEntry = existingEntryForServerEntry
                ?: if (serverListType == SocialRelationship.CONNECTED) {
                    // for connections, look the entry up whatever its relationship
                    getEntry(profileUcid = profileUcid, entryUcid = entry.ucid)
                } else {
                    null
                }
            val newEntry = prepareServerEntryForInsertion(entry, currentDbEntry)
            // the looked-up entry is only fused in; events compare against the list match
            insertAndTriggerOnUpdate(
                entry = newEntry,
                existingEntry = existingEntryForServerEntry,
                socialEventHandler = socialEventHandler,
                isInitialInsert = hasNoData,
                currentGameIdProvider = currentGameIdProvider,
            )
        }

        // Scrub entries that are no longer in the server list
        existingEntries.forEach { entry ->
            // skip entries that exist in server-list
            if (entry.ucid in serverListUcid) return@forEach

            // don't scrub outgoing invites while updating connections
            if (serverListType == SocialRelationship.CONNECTED &&
                entry.relationship == SocialRelationship.OUTGOING_INVITE
            ) {
                return@forEach
            }
            // No game id provider is passed here, so the default, which returns null, applies to
            // presence checks made for scrubbed entries.
            insertAndTriggerOnUpdate(
                entry = entry.scrubToDefault(),
                existingEntry = entry,
                socialEventHandler = socialEventHandler,
                isInitialInsert = hasNoData,
            )
        }
    }

    /**
     * Looks the row up under the entry's own currentProfileUcid. This is never treated as an
     * initial insert, so callbacks can always fire.
     */
    suspend fun insertServerEntry(
        serverEntry: ServerSocialEntry,
        socialEventHandler: SocialEventHandler,
        currentGameIdProvider: suspend () -> Int? = { null },
    ) {
        val existingEntry = getEntry(profileUcid = serverEntry.currentProfileUcid, entryUcid = serverEntry.ucid)
        val newEntry = prepareServerEntryForInsertion(serverEntry, existingEntry)
        insertAndTriggerOnUpdate(
            entry = newEntry,
            existingEntry = existingEntry,
            socialEventHandler = socialEventHandler,
            isInitialInsert = false,
            currentGameIdProvider = currentGameIdProvider,
        )
    }

    /**
     * The notification state is worked out from the previous row and the server entry before the
     * two are fused. A null previous row is passed through to both steps.
     */
    private fun prepareServerEntryForInsertion(
        serverEntry: ServerSocialEntry,
        currentDbEntry: SocialPlayerEntry?,
    ): SocialPlayerEntry {
        val notificationState = SocialNotificationState.onServerEntry(
            currentDbEntry,
            serverEntry,
        )
        return SocialPlayerEntry.fuseDbAndServerData(
            serverEntry,
            currentDbEntry,
            notificationState,
        )
    }

    /**
     * Dumps every stored row for all profiles, sorted by profile ucid. The handle printed on each
     * line is the current profile's full handle, not that of the row's owning profile.
     */
    suspend fun printAll(currentProfile: UserProfile?) {
        val all = getAll().sortedBy { it.profileUcid }

        Log.d(
            "nf_socialDao",
            "----------------ALL (CurrentProfile: ${currentProfile?.ucid} : ${currentProfile?.fullHandle})-------------------------------",
        )
        all.forEach {
            Log.d(
                "nf_socialDao",
                "${it.profileUcid}: ${currentProfile?.fullHandle} " +
                    "--> ucid ${it.ucid}: ${it.relationship}, ${it.notificationState} " +
                    "-- ${it.handle}",
            )
        }
    }
}
