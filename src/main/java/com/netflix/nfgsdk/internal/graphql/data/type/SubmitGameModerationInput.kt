/*
 * Describes the input of a game moderation submission. It is a data class whose eight fields are
 * each Optional, so a caller sets only the fields it wants to send.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, which Apollo leaves out of the serialized input.
 * Optional.Present(null) would send an explicit null instead.
 */
data class SubmitGameModerationInput (
    val gameId: Optional<String?> = Optional.Absent,
    val playerProfileId: Optional<String?> = Optional.Absent,
    val playerUCID: Optional<String?> = Optional.Absent,
    val gameHandle: Optional<String?> = Optional.Absent,
    val reason: Optional<String?> = Optional.Absent,
    val isInappropriateBehavior: Optional<Boolean?> = Optional.Absent,
    val isInappropriateGameHandle: Optional<Boolean?> = Optional.Absent,
    val interactionType: Optional<InteractionType?> = Optional.Absent) {

    /**
     * Overrides the data class toString and keeps the constructor's field order. Each field prints
     * through its Optional's own toString rather than its unwrapped value, while equals and
     * hashCode stay the data class defaults.
     */
    override fun toString(): String {
        return "SubmitGameModerationInput(gameId=${gameId}, playerProfileId=${playerProfileId}, " +
                "playerUCID=${playerUCID}, gameHandle=${gameHandle}, reason=${reason}, " +
                "isInappropriateBehavior=${isInappropriateBehavior}, " +
                "isInappropriateGameHandle=${isInappropriateGameHandle}, " +
                "interactionType=${interactionType})"
    }
}
