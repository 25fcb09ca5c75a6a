/*
 * Fetches the account upgrade config from menuRepository, then passes the result on
 * viewModel.ioDispatcher to AccountUpgradeConfigUpdate, which decides whether to post it.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal class FetchAccountUpgradeConfigJob(
    private val viewModel: MenuSettingsViewModel,
) {
    suspend fun run() {
        val result = viewModel.menuRepository.fetchAccountUpgradeConfig()
        withContext(viewModel.ioDispatcher) {
            AccountUpgradeConfigUpdate(result, viewModel).post()
        }
    }
}
