/*
 * Wraps the UI agent's data source so that every fetch needs a selected profile. Each fetch reads
 * the current profile GUID from the agent's user agent and throws IllegalStateException with
 * errorMessage if the user agent or GUID is null. fetchProfileStatus, fetchProfileFragment and
 * fetchGame also throw it when the data source returns null. The load methods delegate to these
 * fetches. With DiscoveryUiAgentImpl, the fetches succeed only after bind has stored a user agent.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as ProfileStatusQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment
import com.netflix.games.discovery.data.fetchProfileFragment
import com.netflix.games.discovery.data.fetchProfileStatus
import com.netflix.games.discovery.data.fetchSectionEntities
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as SectionEdge

internal class DefaultDiscoveryRepo(private val uiAgent: DiscoveryUiAgent) :
    DiscoveryRepo {
    override suspend fun fetchProfileStatus(
        id: String,
        game: String
    ): ProfileStatusQuery.Data {
        // A missing user agent and a user agent with no current profile end in the same exception,
        // so callers cannot tell the two cases apart.
        val profileGuid = ((uiAgent.userAgent()
            ?: error(errorMessage))).currentProfileGuid ?: error(
            errorMessage
        )
        return uiAgent.dataSource()
            .fetchProfileStatus(id, profileGuid, game)
            ?: error(errorMessage)
    }

    override suspend fun fetchProfileFragment(
        id: String,
        game: String
    ): ProfileFragment {
        val profileGuid = ((uiAgent.userAgent()
            ?: error(errorMessage))).currentProfileGuid ?: error(
            errorMessage
        )

        return uiAgent.dataSource().fetchProfileFragment(profileGuid, id, game)
            ?: error(errorMessage)
    }

    override suspend fun fetchGame(gameId: Int): PinotGameDetailPageQuery.Game {
        val profileGuid = ((uiAgent.userAgent()
            ?: error(errorMessage))).currentProfileGuid ?: error(
            errorMessage
        )
        return uiAgent.dataSource().fetchGame(gameId, profileGuid)
            ?: error(errorMessage)
    }

    override suspend fun fetchSectionEntities(sectionId: String, cursor: String?): SectionEdge {
        ((uiAgent.userAgent() ?: error(errorMessage))).currentProfileGuid ?: error(errorMessage)
        return uiAgent.dataSource().fetchSectionEntities(sectionId, cursor.orEmpty())
    }

    // The screens' first names for the calls above: a missing game is null, the catalogue is
    // the discovery page, a game's summary comes with its detail page.

    override suspend fun loadGameDetails(gameId: Int): PinotGameDetailPageQuery.Game? =
        runCatching { fetchGame(gameId) }.getOrNull()

    /**
     * A null currentCountry is passed as the empty string in the game argument of
     * fetchProfileStatus.
     */
    override suspend fun loadCatalogItem(id: String, currentCountry: String?): ProfileStatusQuery.Data =
        fetchProfileStatus(id, currentCountry.orEmpty())

    /**
     * For example, id "42" loads game 42 and returns its onGame.gameSummary. Id "abc" returns null
     * without any fetch, and a failed load also returns null because loadGameDetails catches the
     * failure.
     */
    override suspend fun loadInterfaceProxy(id: String, currentCountry: String): GameSummary? =
        id.toIntOrNull()?.let { loadGameDetails(it) }?.onGame?.gameSummary

    companion object {
        /**
         * Every error thrown in this class uses this one message, whether the cause is a missing
         * user agent, a missing profile or a null result.
         */
        private const val errorMessage = "User profile not selected"
    }
}
