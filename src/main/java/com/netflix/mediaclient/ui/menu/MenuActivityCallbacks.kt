package com.netflix.mediaclient.ui.menu

/**
 * What the game menu's screen ([MenuActivity]'s fragment) does for the activity hosting it.
 */
interface MenuActivityCallbacks {
    fun fetchProfilesList()

    fun refreshProfilesList()

    fun onNetworkChange()

    /** True when the menu sends the player to create a game handle first (a forced handle). */
    fun willStartHandleCreationFlow(): Boolean

    fun showLoadingScreen()

    fun hideLoadingScreen()
}
