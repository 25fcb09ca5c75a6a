package com.netflix.games.social.ui.agent

import com.netflix.games.social.config.SocialConfigState
import com.netflix.games.social.ui.webview.InitConfig
import com.netflix.games.social.ui.webview.SocialBridgeStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Maps each bridge status onto the agent's ready flag; READY_FOR_INIT also sends the init config.
 */
internal class BridgeStatusCollector(
    private val collector: SocialUiAgentImpl
) : FlowCollector<SocialBridgeStatus> {
    override suspend fun emit(value: SocialBridgeStatus) {
        onStatus(value)
    }

    suspend fun onStatus(status: SocialBridgeStatus) {
        Log.d("nf_socialUiAgentImpl", "socialBridgeStatus: $status")
        when (status) {
            // These states leave the ready flag unchanged.
            SocialBridgeStatus.LOADING, SocialBridgeStatus.READY -> {}
            SocialBridgeStatus.READY_FOR_INIT -> {
                // Set before the fetch, so the bridge counts as ready while the init config is
                // still pending.
                collector.setBridgeReady(true)
                collector.launch {
                    // Without a config agent, metrics is null and the init config carries a null
                    // guid and key.
                    val metrics = collector.sdkConfigAgent?.fetchSocialConfig()
                    SocialConfigState.update(metrics?.stateId())
                    // The init config is built and sent to the web view on the UI context.
                    launch(collector.uiContext) {
                        val guid = metrics?.configVersion()
                        val remoteKey = metrics?.settings()?.value()
                        val animationDuration = collector.context.resources
                            .getInteger(android.R.integer.config_longAnimTime)
                        val initConfig = InitConfig(
                            guid,
                            remoteKey,
                            animationDuration,
                            emptyList(),
                            NetflixPlatformProvider.gamePlaySessionId
                        )
                        Log.d("nf_socialUiAgentImpl", "initConfig: $initConfig")
                        collector.webViewBridge?.sendInitConfig(initConfig)
                    }
                }
            }

            // ERROR and NONE both clear the ready flag.
            SocialBridgeStatus.ERROR -> collector.setBridgeReady(false)
            SocialBridgeStatus.NONE -> collector.setBridgeReady(false)
        }
    }

}
