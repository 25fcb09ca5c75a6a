package com.netflix.mediaclient.ui.menu

/**
 * The repository resolves the help URL using this view model's context.
 */
@Suppress("unused")
internal   suspend fun MenuSettingsViewModel.helpUrl(): String = repository.getHelpUrl(context)
