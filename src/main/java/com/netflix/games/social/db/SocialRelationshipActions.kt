package com.netflix.games.social.db

/*
 * The actions the player card offers for a relationship: its primary and secondary buttons and its
 * dropdown. A player not yet a friend can be invited; a sent invitation waits; a received one is
 * accepted or declined; a blocked player can be unblocked; friends are removed from the dropdown,
 * where every player but a blocked one can be blocked, and any player reported.
 */
fun SocialRelationship.getPrimarySocialAction(): SocialAction? = when (this) {
    SocialRelationship.NONE, SocialRelationship.SUGGESTED -> SocialAction.INVITE
    SocialRelationship.OUTGOING_INVITE -> SocialAction.INVITE_SENT
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.ACCEPT_INVITE
    SocialRelationship.CONNECTED -> null
    SocialRelationship.BLOCKED -> SocialAction.UNBLOCK
}

fun SocialRelationship.getSecondarySocialAction(): SocialAction? = when (this) {
    SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> SocialAction.DECLINE_INVITE
    else -> null
}

fun SocialRelationship.getDropdownActions(): List<SocialAction> = when (this) {
    SocialRelationship.CONNECTED -> listOf(SocialAction.REMOVE_FRIEND, SocialAction.BLOCK, SocialAction.REPORT)
    SocialRelationship.BLOCKED -> listOf(SocialAction.REPORT)
    else -> listOf(SocialAction.BLOCK, SocialAction.REPORT)
}
