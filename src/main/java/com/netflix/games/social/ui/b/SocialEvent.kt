/*
 * Six data-class cases of one sealed ClEvent type, so a when over SocialEvent must cover each or
 * add an else branch. Every case but SocialSelected carries the SocialPlayer concerned, and each
 * names the AppView it was raised from.
 */
package com.netflix.games.social.ui.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.sections.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface SocialEvent : ClEvent {

    /**
     * parentView is nullable here and in SocialActionSelected, unlike the card, cancelled and
     * closed events, so callers may omit it.
     */
    data class SocialSelected(
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialPlayerCardPresented(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    /**
     * Has no parentView; the player's place is given by sectionType and row instead.
     */
    data class SocialPlayerRowPresented(
        val socialPlayer: SocialPlayer,
        val appView: AppView,
        val sectionType: SectionType,
        val row: Int
    ) : SocialEvent

    data class SocialActionSelected(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedCancelled(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedClosed(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent
}
