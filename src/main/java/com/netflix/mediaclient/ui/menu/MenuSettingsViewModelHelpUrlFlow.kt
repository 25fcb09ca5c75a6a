package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<String>.emitHelpUrl(
    viewModel: MenuSettingsViewModel,
) {
    // Build on ioContext; emitting outside it keeps the flow's context.
    val helpUrl = withContext(viewModel.ioContext) {
        viewModel.buildHelpUrl()
    }
    emit(helpUrl)
}
