package com.netflix.games.progression.achievements.syncer

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.refreshAchievements
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** Fetches the signed-in player's achievements from the server into the store. */
interface AchievementSyncer {
    /** The server's client, set once the user agent is known: no sync runs before. */
    fun setRepository(repository: GraphQLClient)

    suspend fun sync(): AchievementStatus
}

class AchievementSyncerImpl(private val store: AchievementStore) : AchievementSyncer {
    @Volatile
    private var repository: GraphQLClient? = null

    override fun setRepository(repository: GraphQLClient) {
        this.repository = repository
    }

    override suspend fun sync(): AchievementStatus =
        if (repository == null) AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED else refreshAchievements(store.database)
}
