/*
 * The public entry point for opening the share modal with a ShareModalConfig.
 */
package com.netflix.games.sharing

/**
 * Cross-game sharing.
 */
public interface SharingApi {
    public fun showShareModal(config: ShareModalConfig)
}
