/*
 * Posts login configurations to the view model only after a successful fetch with a non-null
 * config and configuration list; otherwise it publishes nothing.
 */
package com.netflix.mediaclient.ui.auth

internal class LoginConfigPublisher(
    private val result: AuthRepository.FetchLoginConfigResult,
    private val model: SdkAuthViewModel
) {
    suspend fun publish() {
        if (result.status.isSuccess()) {
            val config = result.config
            if (config != null) {
                val configs = config.loginConfigurations()
                if (configs != null) model.loginConfigs.postValue(configs)
            }
        }
    }
}
