/*
 * Defines the client-log contract for the social screens. Most methods record one event using the
 * player's ucid (nullable), the view the event happened in, its parent view and the SocialPlayer
 * concerned.
 */
package com.netflix.games.social.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer

/** The social screens' client-log events: the player card, player rows and the actions chosen on them ([SocialClImpl]). */
interface SocialCl {
    fun logSocialPlayerCardPresented(profileUcid: String?, parentView: AppView, view: AppView, socialsPlayer: SocialPlayer)
    /**
     * Unlike its siblings, this method accepts a null parentView.
     */
    fun logSocialActionSelected(profileUcid: String?, parentView: AppView?, view: AppView, socialsPlayer: SocialPlayer, action: SocialAction)
    fun logSocialActionSelectedCancelled(profileUcid: String?, parentView: AppView, view: AppView, socialsPlayer: SocialPlayer)
    fun logSocialActionSelectedClosed(profileUcid: String?, parentView: AppView, view: AppView, socialsPlayer: SocialPlayer)
    /**
     * This is the only method that takes no player or ucid.
     */
    fun logSelectedEvent(view: AppView?, uiLabelList: AppView)
    fun logSocialPlayerRowPresented(profileUcid: String?, gamePlayerList: AppView, view: GamePlayerList, row: Int, socialsPlayer: SocialPlayer)
}
