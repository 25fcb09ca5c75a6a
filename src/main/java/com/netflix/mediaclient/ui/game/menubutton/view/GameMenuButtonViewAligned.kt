package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.view.LayoutInflater
import com.netflix.nfgsdk.R

/** The menu button for the left edge: avatar first, then the welcome text. */
internal class GameMenuButtonViewLeftAligned(context: Context) : GameMenuButtonView(context) {
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.game_menu_button_left, this, true)
    }
}

/** The menu button for the right edge: the welcome text, then the avatar. */
internal class GameMenuButtonViewRightAligned(context: Context) : GameMenuButtonView(context) {
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.game_menu_button_right, this, true)
    }
}
