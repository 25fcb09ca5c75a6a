package com.netflix.games.social.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.list.SocialListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerPresence
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Converts a [SocialRelationship] enum value to an [AppView] enum.
 *
 * @param relationship the social relationship
 * @return corresponding [AppView]
 */
fun toAppView(relationship: SocialRelationship): AppView = when (relationship) {
    // NONE and SUGGESTED share the outgoing-request view with OUTGOING_INVITE. MUTUAL_INVITE is
    // grouped with incoming requests.
    SocialRelationship.NONE -> AppView.outgoingFriendRequest
    SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
    SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
    SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
    SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
    SocialRelationship.CONNECTED -> AppView.connectedPlayer
    SocialRelationship.BLOCKED -> AppView.blockPlayer
}

/**
 * Converts a list type [SocialListType] into a [GamePlayerList],
 * which tells what type of social list the user interacted with.
 *
 * @param filterType the social list context
 * @return [GamePlayerList] representation of the same list context
 */
fun toGamePlayerList(filterType: SocialListType): GamePlayerList = when (filterType) {
    // There is no else branch, so a new SocialListType value must be mapped here before this
    // compiles. The same holds for the other mappers' when expressions over the enums.
    SocialListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
    SocialListType.MyFriend -> GamePlayerList.friendsList
    SocialListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
    SocialListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
}

/**
 * Converts a visibility preference into the associated [AppView]
 * of the matching visibility button.
 *
 * @param visibility the online visibility setting
 * @return [AppView] of the matching visibility button
 */
fun toVisibilityView(visibility: OnlineVisibilitySetting): AppView = when (visibility) {
    OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
    OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
}

/**
 * Converts a [SocialPlayer] (UI model) to a [SocialDbRecord] (the model
 * expected by the CL logger).
 *
 * @param profileUcid unique identifier of the current profile
 * @return [SocialDbRecord] containing required telemetry attributes
 */
fun SocialPlayer.toSocialDbRecord(profileUcid: String): SocialDbRecord = SocialDbRecord(
    profileUcid,
    when (relationship) {
        // The arguments are positional: profile id, friendship status, name, presence, player id.
        // The grouping matches toAppView: NONE and SUGGESTED become notConnected, and
        // MUTUAL_INVITE becomes inviteReceived.
        SocialRelationship.NONE -> FriendshipStatus.notConnected
        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    },
    playerName,
    when (presence) {
        // Only Available maps to online. Away and every other presence are reported as
        // notAvailable.
        PlayerPresence.Available -> PresenceStatus.online
        PlayerPresence.Away -> PresenceStatus.notAvailable
        else -> PresenceStatus.notAvailable
    },
    playerId,
)
