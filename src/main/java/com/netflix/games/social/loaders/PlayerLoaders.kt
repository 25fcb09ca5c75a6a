package com.netflix.games.social.loaders

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkService
import com.netflix.games.social.operations.SocialFriendsSource
import com.netflix.games.social.repository.SocialFriendsRepository
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.service.user.UserAgent

/** One player as the server describes them to the current player, stored in the social database. */
internal class PlayerLoader(
    private val source: SocialNetworkService,
    private val userAgent: UserAgent?,
    private val store: SocialDatabaseManager,
    private val context: Context,
) {
    suspend fun load(playerId: String): NetflixResult<SocialPlayer> = SocialFriendsSource(context, userAgent, store, source).fetchFriends(playerId)
}

/** The current player's friends list from the server, stored in the social database. */
internal class PlayerListLoader(
    private val userAgent: UserAgent?,
    private val store: SocialDatabaseManager,
    private val context: Context,
    private val source: SocialNetworkService,
    private val friends: FeatureFlag = FeatureFlag(enabled = true),
) {
    suspend fun load(): NetflixResult<List<SocialPlayer>> =
        SocialFriendsRepository(context, userAgent, store, source, "friendsList", friends).fetchMyFriends()

    suspend fun fetch() = load()
}
