/*
 * Models the relationship a profile has with another player and how it changes as events arrive.
 * Each constant's value is the stored integer and valueTypeMap reverses it. onRelationshipEvent
 * folds an incoming state into the current one, and onRejectInvite handles a declined invite.
 */
package com.netflix.games.social.db

/**
 * The relationship between the current profile and a social player. [value] is what the db stores.
 */
enum class SocialRelationship(val value: Int) {
  NONE(0),
  SUGGESTED(1),
  OUTGOING_INVITE(2),
  INCOMING_INVITE(3),
  MUTUAL_INVITE(4),
  CONNECTED(5),
  BLOCKED(6);

  companion object {
    /**
     * Built from entries, so an int with no matching constant gives null on lookup.
     */
    val valueTypeMap: Map<Int, SocialRelationship> = entries.associateBy { it.value }
  }
}

/**
 *  NONE -> SUGGESTED
 *  NONE -> OUTGOING_INVITE
 *  NONE -> INCOMING_INVITE
 *  NONE -> MUTUAL_INVITE
 *  NONE -> CONNECTED
 *  NONE -> BLOCKED
 */
fun SocialRelationship.onRelationshipEvent(
        newRelationship: SocialRelationship
): SocialRelationship {
  // The result depends on both states: a NONE event resets anything and a BLOCKED event overrides
  // anything, while a stored CONNECTED or BLOCKED is kept against every other, weaker event.
  return when (newRelationship) {
    SocialRelationship.NONE -> SocialRelationship.NONE
    // A suggestion only lands on a player with no relationship yet; every other state stays as it
    // is.
    SocialRelationship.SUGGESTED -> {
      when (this) {
        SocialRelationship.NONE -> newRelationship
        SocialRelationship.SUGGESTED,
        SocialRelationship.INCOMING_INVITE,
        SocialRelationship.OUTGOING_INVITE,
        SocialRelationship.MUTUAL_INVITE,
        SocialRelationship.CONNECTED,
        SocialRelationship.BLOCKED -> this
      }
    }
    SocialRelationship.OUTGOING_INVITE ->
            when (this) {
              SocialRelationship.NONE,
              SocialRelationship.SUGGESTED -> newRelationship
              SocialRelationship.OUTGOING_INVITE -> this
              // Invites from both sides combine: a stored INCOMING_INVITE plus an OUTGOING_INVITE
              // event gives MUTUAL_INVITE.
              SocialRelationship.INCOMING_INVITE,
              SocialRelationship.MUTUAL_INVITE -> SocialRelationship.MUTUAL_INVITE
              SocialRelationship.CONNECTED,
              SocialRelationship.BLOCKED -> this
            }
    SocialRelationship.INCOMING_INVITE ->
            when (this) {
              SocialRelationship.NONE,
              SocialRelationship.SUGGESTED -> newRelationship
              SocialRelationship.INCOMING_INVITE -> this
              SocialRelationship.OUTGOING_INVITE,
              SocialRelationship.MUTUAL_INVITE -> SocialRelationship.MUTUAL_INVITE
              SocialRelationship.CONNECTED,
              SocialRelationship.BLOCKED -> this
            }
    SocialRelationship.MUTUAL_INVITE ->
            when (this) {
              SocialRelationship.NONE,
              SocialRelationship.OUTGOING_INVITE,
              SocialRelationship.INCOMING_INVITE,
              SocialRelationship.SUGGESTED -> newRelationship
              SocialRelationship.MUTUAL_INVITE -> this
              SocialRelationship.CONNECTED,
              SocialRelationship.BLOCKED -> this
            }
    SocialRelationship.CONNECTED ->
            when (this) {
              SocialRelationship.BLOCKED -> this
              else -> newRelationship
            }
    SocialRelationship.BLOCKED -> SocialRelationship.BLOCKED
  }
}

/**
 * Drops any pending or suggested state back to NONE, but leaves CONNECTED and BLOCKED untouched.
 */
internal fun SocialRelationship.onRejectInvite(): SocialRelationship {
  return when (this) {
    SocialRelationship.BLOCKED,
    SocialRelationship.CONNECTED -> this
    else -> SocialRelationship.NONE
  }
}
