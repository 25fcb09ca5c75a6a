/*
 * Shows a popup menu button in one corner of an activity for a logged-in user. show sets the
 * animation and maps the corner to a gravity, stores the user agent, then hands off to the base
 * show. updateContentView reads that stored agent to build or reuse a left- or right-aligned
 * button view. A click on that view reports the click and starts the player gate check. A
 * companion flag shared by all instances lets the welcome text animate only until the first popup
 * hides it, until reset is called.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonView
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewLeftAligned
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned
import com.netflix.mediaclient.ui.game.menubutton.view.isUserLoggedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Popup window showing the game menu button with the user's avatar when the user is logged in
 */
abstract class GameMenuButtonPopupWindow(
    context: Context,
    val coroutineScope: CoroutineScope,
    val onShowPopupDialog: () -> Unit,
    val onMenuButtonClicked: () -> Unit
) : NetflixPopupWindow(context) {

    /**
     * Style used when show is called with animate true; 0 turns the popup animation off.
     */
    abstract fun getMenuAccessAnimatedStyle(): Int

    /**
     * Set by every show call; null makes updateContentView build nothing.
     */
    private var userAgent: UserAgent? = null

    fun show(userAgent: UserAgent?, activity: Activity, location: Location, animate: Boolean) {
        if (animate) {
            animationStyle = getMenuAccessAnimatedStyle()
        } else {
            animationStyle = 0
        }
        this.userAgent = userAgent
        // Exhaustive over the four locations, e.g. BottomLeft gives LEFT or BOTTOM.
        val gravity = when (location) {
            Location.TopRight -> Gravity.RIGHT or Gravity.TOP
            Location.BottomRight -> Gravity.RIGHT or Gravity.BOTTOM
            Location.BottomLeft -> Gravity.LEFT or Gravity.BOTTOM
            Location.TopLeft -> Gravity.LEFT or Gravity.TOP
        }
        show(activity, gravity)
    }

    override fun updateContentView(context: Context) {
        // Without a user agent or a logged-in user it returns early and leaves any existing
        // content view as it is.
        val userAgent = userAgent ?: return
        if (!userAgent.isUserLoggedIn) {
            return
        }
        // An existing view is reused. The masked value is compared with LEFT, not tested for
        // nonzero, because RIGHT shares a bit with LEFT: TopLeft picks the left-aligned view and
        // TopRight the right-aligned one.
        val contentView = contentView ?: if ((popupWindowLocation.gravity and Gravity.LEFT) == Gravity.LEFT) {
            GameMenuButtonViewLeftAligned(context)
        } else {
            GameMenuButtonViewRightAligned(context)
        }

        this.contentView = contentView

        val view = (contentView as GameMenuButtonView)
        // Each click calls onMenuButtonClicked first, then launches
        // PlayerGateDialogActivity.showIfConfigured for the in-game menu with a newly generated
        // session key.
        view.setOnClickListener {
            onMenuButtonClicked()
            coroutineScope.launch {
                PlayerGateDialogActivity.showIfConfigured(
                    it.context,
                    PlayerGateLocation.IN_GAME_MENU,
                    netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(
                        "inGameMenuParentalGateActivity"
                    )
                )
            }
        }
        view.userAgent = userAgent
        // The flag is cleared in a posted task, so only this popup animates the text; later ones
        // skip it until reset.
        if (showWelcomeText) {
            view.showAnimateWelcomeText()
        }
        view.post {
            hideWelcomeText()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // onShowPopupDialog fires only when a content view is set.
        contentView?.let {
            onShowPopupDialog()
        }
    }

    /**
     * The click listener is cleared before dismissing; both paths call super.dismiss exactly once.
     */
    override fun dismiss() {
        (contentView as? GameMenuButtonView)?.let {
            it.setOnClickListener(null)
            super.dismiss()
            return
        }
        super.dismiss()
    }

    fun isHeaderTextShowing(): Boolean {
        // Returns false when no GameMenuButtonView is set.
        return (contentView as? GameMenuButtonView)?.isHeaderTextVisible ?: false
    }

    companion object {

        /**
         * Shared across all instances of every subclass.
         */
        private var showWelcomeText = true

        fun reset() {
            showWelcomeText = true
        }

        private fun hideWelcomeText() {
            showWelcomeText = false
        }
    }
}
