package com.netflix.games.social

/**
 * Which social screens the game menu opens: the social web view or the native screens. The web view
 * is chosen by the game features agent's UI experience (its uiExperienceFlow), which is not in the
 * build, so the menu opens the native screens.
 */
object SocialFeatureGate {
    val isWebViewEnabled: Boolean
        get() = false
}
