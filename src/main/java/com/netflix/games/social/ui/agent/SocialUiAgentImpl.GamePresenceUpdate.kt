package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialSettingUpdater
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SocialSettingValue

private class GamePresenceUpdate(private val settingValue: SocialSettingValue, private val collector: SocialUiAgentImpl) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // Sends the chosen value for the GAME_PRESENCE setting through the user's GraphQL
        // repository.
        val updater = SocialSettingUpdater(
            agent.graphQLRepository,
            "GAME_PRESENCE",
            settingValue,
        )
        val result = updater.update()
        // Only a result carrying data notifies the collector; a failed result is still returned
        // unchanged.
        if (result.data != null) {
            collector.onGamePresenceUpdated(settingValue)
        }

        return result
    }
}
