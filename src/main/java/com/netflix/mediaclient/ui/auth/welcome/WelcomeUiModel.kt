package com.netflix.mediaclient.ui.auth.welcome

import androidx.annotation.DrawableRes

/**
 * What the welcome screen shows, built by [WelcomeViewModel.fetchWelcomeGuestAssets] from the login
 * configuration (texts fall back to the bundled strings). [WelcomeScreen] reads it under its own names.
 */
data class WelcomeUiModel(
    val signInMessage: String,
    val playAsGuestCta: String,
    val signInCta: String,
    val netflixGamesLogoUrl: String?,
    @DrawableRes val billboardImage: Int,
    val billboardUrl: String?,
    val corpInfoUrl: String?,
) {
    val descriptionMarkdown: String get() = signInMessage
    val playButtonText: String get() = playAsGuestCta
    val signInButtonText: String get() = signInCta
    val gamePreviewImageUrl: String? get() = billboardUrl
    val gamePreviewImageId: Int get() = billboardImage

    /** The corporate-information link's text (the configuration's call-to-action label). */
    val corpInfoButtonText: String? get() = corpInfoUrl
}
