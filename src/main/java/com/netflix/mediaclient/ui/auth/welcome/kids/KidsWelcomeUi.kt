package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.netflix.image.DynamicBackgroundImage
import com.netflix.mediaclient.ui.auth.welcome.WelcomeUi

/**
 * The kids welcome screen: the billboard fills the screen behind the welcome card ([WelcomeUi]:
 * Next and the privacy link). The server's billboard is shown when there is one; when it fails to
 * load the default billboard takes its place. [onServerImageLoad] tells whether the server's image
 * loaded.
 */
@Composable
fun KidsWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    serverBillboardUrl: String?,
    defaultBillboardUrl: String,
    onServerImageLoad: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    var serverImageFailed by remember(serverBillboardUrl) { mutableStateOf(false) }
    val showServerImage = serverBillboardUrl != null && !serverImageFailed
    Box(modifier = modifier.fillMaxSize()) {
        DynamicBackgroundImage(
            url = if (showServerImage) serverBillboardUrl!! else defaultBillboardUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            onSuccess = { if (showServerImage) onServerImageLoad(true) },
            onError = {
                if (showServerImage) {
                    serverImageFailed = true
                    onServerImageLoad(false)
                }
            },
            contentScale = ContentScale.Crop,
        )
        WelcomeUi(onNextClick, onPrivacyClick, Modifier.align(Alignment.Center))
    }
}
