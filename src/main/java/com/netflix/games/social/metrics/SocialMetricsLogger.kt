/*
 * Action logging is paired, with a start that carries the SocialAction and an end without it,
 * while presentation, clicks, selections and navigation are single events; MetricsMapper only
 * forwards list types to toGamePlayerList.
 */
package com.netflix.games.social.metrics

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.social.cl.toGamePlayerList
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.list.SocialListType

/** What the player card logs ([com.netflix.games.social.ui.MVIBaseViewModel]) of [userId]'s actions on other players. */
interface SocialMetricsLogger {
    fun logActionStarted(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?, details: SocialAction)
    fun logActionEnded(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?)
    fun logPresented(userId: String, view: AppView, list: GamePlayerList, ui: AppView, extra: AppView?)
    fun logClicked(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?)
    fun logSelected(userId: String, affectedPlayerId: String, ui: AppView, extra: AppView?)
    fun logNavigated(ui: AppView, extra: AppView?)
}

/** The social lists as the client log names them. */
object MetricsMapper {
    /**
     * The mapping itself lives in toGamePlayerList; this adds nothing to it.
     */
    fun toMetricsType(source: SocialListType): GamePlayerList = toGamePlayerList(source)
}
