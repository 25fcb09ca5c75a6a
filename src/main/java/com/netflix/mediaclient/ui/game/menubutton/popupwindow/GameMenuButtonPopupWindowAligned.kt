package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope

/** The menu button popup for the top corners; [onHide] runs when the button is tapped (the menu opens over it). */
class GameMenuButtonPopupWindowTopAligned(
    activity: Activity,
    scope: CoroutineScope,
    onShow: () -> Unit,
    onHide: () -> Unit,
) : GameMenuButtonPopupWindow(activity, scope, onShow, onHide) {
    override fun getMenuAccessAnimatedStyle(): Int = R.style.GameMenuButtonAnimationTop
}

/** The menu button popup for the bottom corners. */
class GameMenuButtonPopupWindowBottomAligned(
    activity: Activity,
    scope: CoroutineScope,
    onShow: () -> Unit,
    onHide: () -> Unit,
) : GameMenuButtonPopupWindow(activity, scope, onShow, onHide) {
    override fun getMenuAccessAnimatedStyle(): Int = R.style.GameMenuButtonAnimationBottom
}
