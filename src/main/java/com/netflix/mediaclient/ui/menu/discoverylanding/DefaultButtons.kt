/*
 * Builds the fallback button set used when a game's server section gives none; the JVM class name
 * lets Java callers reach it as DiscoveryViewModelKt.
 */
@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton

/**
 * Each call builds a fresh list of three buttons with null display text, told apart only by their
 * onPress typename.
 */
fun getDefaultButtonList(): List<PinotHawkinsButton> {
    // One shared action fragment backs all default buttons
    val actionFragment = AnyAction("AnyAction", null, null, null, null, null, null)
    // The order is resume game, achievements, then friends, and callers receive it in that order.
    return listOf(
        PinotHawkinsButton(
            __typename = "PinotHawkinsButton",
            displayString = null,
            onPress = PinotHawkinsButton.OnPress(
                __typename = "PinotResumeGameAction",
                anyAction = actionFragment,
            ),
        ),
        PinotHawkinsButton(
            __typename = "PinotHawkinsButton",
            displayString = null,
            onPress = PinotHawkinsButton.OnPress(
                __typename = "PinotNavigateToAchievementsAction",
                anyAction = actionFragment,
            ),
        ),
        PinotHawkinsButton(
            __typename = "PinotHawkinsButton",
            displayString = null,
            onPress = PinotHawkinsButton.OnPress(
                __typename = "PinotNavigateToFriendsAction",
                anyAction = actionFragment,
            ),
        ),
    )
}
