/*
 * Supplies a fixed sample MenuAboutGame, with long version strings that stress line wrapping and
 * clipping, to a LiveData builder scope.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope

import com.netflix.mediaclient.ui.menu.MenuAboutGame

private suspend fun LiveDataScope<MenuAboutGame?>.emitAboutGameSample() {
    // emit suspends until the value is set on the LiveData being built.
    emit(
        MenuAboutGame(
            "123456789",
            "ngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debug",
            "messaging_easy_mode:true",
            "ngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debugngp-8.0.0.1.1234.main.debug",
            "32003200 3200 3200320032003200320032003200320032003200320032003200320032003200",
        )
    )
}
