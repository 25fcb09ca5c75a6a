@file:JvmName("DiscoveryViewModelKt")

package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.ActionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button

/**
 * Three buttons in fixed order: resume, achievements, friends. None has text, so every label must
 * come from elsewhere. Each call builds a new list.
 */
fun getDefaultButtonList(): List<Button> {
    // One shared action fragment backs all default buttons
    val actionFragment = ActionFragment("AnyAction", null, null, null, null, null, null)
    return listOf(
        Button(
            __typename = "PinotHawkinsButton",
            text = null,
            action = Button.Action(
                __typename = "PinotResumeGameAction",
                actionFragment = actionFragment,
            ),
        ),
        Button(
            __typename = "PinotHawkinsButton",
            text = null,
            action = Button.Action(
                __typename = "PinotNavigateToAchievementsAction",
                actionFragment = actionFragment,
            ),
        ),
        Button(
            __typename = "PinotHawkinsButton",
            text = null,
            action = Button.Action(
                __typename = "PinotNavigateToFriendsAction",
                actionFragment = actionFragment,
            ),
        ),
    )
}
