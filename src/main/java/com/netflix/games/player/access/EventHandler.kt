package com.netflix.games.player.access

/**
 * Receives the SDK's player-access and UI-visibility events.
 */
public interface EventHandler {
    public fun onPlayerAccessChanged(event: PlayerAccessEvent)

    public fun onPlayerTransfer(transferInfo: PlayerTransferInfo)

    public fun onNetflixUiShown()

    public fun onNetflixUiHidden()
}
