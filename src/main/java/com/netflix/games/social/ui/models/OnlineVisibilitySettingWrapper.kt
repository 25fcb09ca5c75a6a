/*
 * Models the two online-visibility choices as a sealed set; each case has a fixed tag string and a
 * token resolved from Token.DEFAULT when the instance is created.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.model.Token
import com.netflix.hawkins.consumer.tokens.resolvers.OnlyFriendsTokens
import com.netflix.hawkins.consumer.tokens.resolvers.OnlyYouTokens

sealed interface OnlineVisibilitySettingWrapper {

    val tag: String
    val token: Token

    data object OnlyYou : OnlineVisibilitySettingWrapper {
        override val tag: String = "Test Tag OnlyYou"

        override val token: Token = OnlyYouTokens.resolve(Token.DEFAULT)

    }

    /**
     * Only this case carries gamePlaying, which may be null and plays no part in the token.
     */
    data class OnlyFriends(val gamePlaying: String?) : OnlineVisibilitySettingWrapper {
        override val tag: String = "Test Tag OnlyFriends"

        override val token: Token = OnlyFriendsTokens.resolve(Token.DEFAULT)

    }
}
