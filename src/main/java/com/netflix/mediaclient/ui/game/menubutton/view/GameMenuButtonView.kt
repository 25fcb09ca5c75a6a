/*
 * A notification-style button that, once given a user agent, shows the current profile's avatar
 * and a localized welcome header, and can briefly reveal that header. Setting userAgent drives all
 * of it: it records the profile GUID when the user is logged in, loads the avatar with Glide, and
 * fills the header, which also becomes the content description. showAnimateWelcomeText then shows
 * the header for a fixed time and hides it again.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.netflix.games.util.ViewLookup
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.l10n.localizedContext
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

internal abstract class GameMenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : NotificationsView(context, attrs, defStyle) {

    private val profileIconView by ViewLookup.lazyFind<ImageView>(this, R.id.profile_icon_image_view)
    private val headerView by ViewLookup.lazyFind<TextView>(this, R.id.message_header)

    var userAgent: UserAgent? = null
        set(value) {
            field = value
            // A null agent is stored, but the avatar and header keep whatever they showed before.
            value?.let { agent ->
                if (agent.isUserLoggedIn) {
                    currentProfileGuid = agent.currentProfileGuid
                }
                agent.currentProfile?.let { user ->
                    try {
                        // The return exits the whole setter, so no Glide load or text update
                        // starts against a finishing or destroyed activity; the field has already
                        // been assigned by then.
                        if (ActivityUtils.isFinishingOrDestroyed(context)) {
                            Log.d(TAG, "updateView: activity finishing or destroyed")
                            return
                        }
                        context?.let {
                            Glide.with(it)
                                .load(user.avatarUrl)
                                .into(profileIconView)
                            // A null or blank full handle falls back to the profile name, so a
                            // handle of only spaces shows the profile name instead.
                            val name = if (!user.fullHandle.isNullOrBlank()) user.fullHandle else user.profileName

                            // The localized string is parsed as HTML, so markup inside the welcome
                            // text is rendered rather than shown literally.
                            @Suppress("DEPRECATION")
                            headerView.text = Html.fromHtml(
                                localizedContext(it).resources.getString(R.string.welcome_header, name),
                                Html.FROM_HTML_MODE_LEGACY
                            )

                            // The rendered header text doubles as the accessibility description of
                            // the whole button.
                            contentDescription = headerView.text
                            requestLayout()
                        }
                    } catch (e: Exception) {
                        // Exceptions from loading the avatar or formatting the header are only
                        // logged, so setting the agent does not throw them to the caller.
                        Log.e(TAG, "updateView: $e")
                    }
                }
            }
        }

    private var currentProfileGuid: String? = null

    override fun getBackgroundColor(): Int = ContextCompat.getColor(context, R.color.netflix_button_background)

    val isHeaderTextVisible: Boolean
        get() = headerView.visibility == View.VISIBLE

    fun showAnimateWelcomeText() {
        headerView.visibility = View.VISIBLE
        // The header is hidden again after ANIMATE_COLLAPSE_TIME_MS (3000 ms). Each call posts its
        // own hide, so a second call made 2000 ms after the first is hidden by the first call's
        // timer about 1000 ms later.
        postDelayed({
            headerView.visibility = View.GONE
        }, ANIMATE_COLLAPSE_TIME_MS)
    }

    companion object {
        const val TAG = "GamesMenuView"
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
        const val INTERPOLATOR_ANIMATION_TENSION = 2f
    }
}
