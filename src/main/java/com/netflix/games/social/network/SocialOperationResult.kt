package com.netflix.games.social.network

/**
 * Outcome of a social operation the server accepted: the id of the player it concerned (callers
 * read it as result.data?.id).
 */
data class SocialOperationResult(val id: String)
