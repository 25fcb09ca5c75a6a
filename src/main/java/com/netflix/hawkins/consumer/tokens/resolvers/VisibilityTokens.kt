package com.netflix.hawkins.consumer.tokens.resolvers

import com.netflix.hawkins.consumer.tokens.model.Token

/** The tokens of the online visibility settings ("only you", "only friends"): each variant stands as asked. */
sealed class VisibilityTokens {
    fun resolve(token: Token): Token = token
}

object OnlyYouTokens : VisibilityTokens()

object OnlyFriendsTokens : VisibilityTokens()
