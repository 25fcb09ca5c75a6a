/*
 * Publishes a fetched account upgrade config to accountUpgradeConfigLiveData, but only when the
 * fetch status is a success and a config is present.
 */
package com.netflix.mediaclient.ui.menu

internal class AccountUpgradeConfigUpdate(
    private val result: MenuRepository.FetchAccountUpgradeConfigResult,
    private val viewModel: MenuSettingsViewModel,
) {
    fun post() {
        if (result.status.isSuccess) {
            val config = result.config
            // A failed status or a null config posts nothing, so observers keep whatever value
            // they last received.
            if (config != null) {
                viewModel.accountUpgradeConfigLiveData.postValue(config)
            }
        }
    }
}
