/*
 * Reads the first field from menuRepository.getEsn(), then on viewModel.ioDispatcher builds an
 * AboutGameInfoUpdate with the four given strings and posts it.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal class FetchAboutGameInfoJob(
    private val viewModel: MenuSettingsViewModel,
    private val infoTwo: String,
    private val infoThree: String,
    private val infoFour: String,
    private val infoFive: String,
) {
    suspend fun run() {
        // Runs in the caller's coroutine context, before the switch to the dispatcher.
        val infoOne = viewModel.menuRepository.getEsn()
        withContext(viewModel.ioDispatcher) {
            AboutGameInfoUpdate(viewModel, infoOne, infoTwo, infoThree, infoFour, infoFive).post()
        }
    }
}
