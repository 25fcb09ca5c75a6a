package com.netflix.games.social.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.presentation.viewmodel
import com.netflix.image.GlideImageRepository
import com.netflix.image.LocalImageRepository

/**
 * The in-game social panel as the activity opens it: the screen ([com.netflix.games.social.ui.screens.InGameSocialScreen])
 * with the image repository its avatars load through; [endOfFlowOverrideParams] makes closing,
 * completing or cancelling the block or report sheet end the flow.
 */
@Composable
fun InGameSocialScreen(
    viewModel: viewmodel,
    endOfFlowOverrideParams: InGameSocialActivity.EndOfFlowOverrideParams? = null,
) {
    val context = LocalContext.current
    val imageRepository = remember { GlideImageRepository(context.applicationContext) }
    CompositionLocalProvider(LocalImageRepository provides imageRepository) {
        com.netflix.games.social.ui.screens.InGameSocialScreen(viewModel, sectionOptions = endOfFlowOverrideParams)
    }
}
