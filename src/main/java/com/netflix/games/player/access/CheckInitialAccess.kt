/*
 * Runs the "init" access check, then reports the initial check as done.
 */
package com.netflix.games.player.access

internal suspend fun AccessServiceImpl.CheckInitialAccess() {
    this.checkAccess("init")
    this.onInitialCheckDone()
}
