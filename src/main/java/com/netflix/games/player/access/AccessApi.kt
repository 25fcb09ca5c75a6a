/*
 * Declares the game-facing player access calls. Results that take time come back through a
 * Callback: the authorization code, access info, transfer info and the parental gate result. The
 * button, upgrade and handler calls return nothing.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * Player access: the Netflix access button, access requests and their events.
 */
public interface AccessApi {
    public fun getPlayerAuthorizationCode(callback: Callback<String>)

    public fun showNetflixAccessButton(activity: Activity)

    /**
     * This overload places the button at one of the four screen corners that Location names.
     */
    public fun showNetflixAccessButton(activity: Activity, location: Location)

    public fun presentUpgradeMembership()

    public fun hideNetflixAccessButton(activity: Activity)

    public fun registerEventHandler(handler: EventHandler)

    public fun unregisterEventHandler(handler: EventHandler)

    public fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    public fun showNetflixAccessUIIfNecessary()

    public fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>)

    public fun showParentalGateModal(callback: Callback<ParentalGateResult>)
}
