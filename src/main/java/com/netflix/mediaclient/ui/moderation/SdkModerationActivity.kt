/*
 * Shows a moderation message to the user and lets them act on it. The message arrives as a
 * parcelable extra, either when the activity is created or later through onNewIntent. onCreate
 * builds a ModerationViewModel from that message and then sets the Compose content, which nests
 * layers down to ModerationScreen. Back presses are routed to the view model. The view model calls
 * back into this activity through ModerationActionHandler to show toasts, open the community
 * guidelines, dismiss, or check access. The view model must be created in onCreate before the
 * content, onNewIntent or getUiScreen read it.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.design.theme.HawkinsTheme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.getString
import com.netflix.sdk.SdkHolder
import com.netflix.sdk.SdkRoot

/**
 * SDK activity that handles moderation flows.
 */
class SdkModerationActivity : SdkBaseActivity(), ModerationActionHandler {

    /**
     * Assigned only in onCreate, and only when the intent carries a message; code that reads it
     * relies on that having happened.
     */
    private lateinit var viewModel: ModerationViewModel

    /**
     * Callback for handling back navigation.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Created on first access from the composition, so the holder is bound to this activity
     * instance.
     */
    private val sdkHolder: SdkHolder by lazy { SdkHolder.create(this) }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkModerationActivity

    companion object : LogTag("SdkModerationActivity") {

        /**
         * Starts SDK Moderation Activity with the provided moderation message.
         *
         * @param context Context to start activity from
         * @param netflixActivitySessionKey Session key
         * @param message The moderation message data
         */
        fun startSdkModerationActivity(
            context: Context,
            netflixActivitySessionKey: String,
            message: ModerationMessage,
        ) {
            Log.info(logTag, "Start SdkModerationActivity")

            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes activities
            // stacked above an existing instance in the task.
            val intent = Intent(context, SdkModerationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                // This key must match the one read back in onCreate and onNewIntent.
                putExtra("moderation_message", message)
            }
            context.startActivity(intent)
        }
    }

    /**
     * @see ComponentActivity.onNewIntent
     */
    override fun onNewIntent(newIntent: Intent) {
        Log.info(Companion.logTag, "onNewIntent called")

        super.onNewIntent(newIntent)
        // Replaces the stored intent so that later calls to getIntent return this message rather
        // than the original one.
        setIntent(newIntent)
        // The typed getParcelableExtra is only available from API 33
        val moderationMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            newIntent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            newIntent.getParcelableExtra<ModerationMessage>("moderation_message")
        }
        if (moderationMessage != null) {
            // Keeps the existing view model instance and only swaps its message.
            viewModel.setMessage(moderationMessage)
            // Re-enable back press callback when a new message arrives
            backPressedCallback?.isEnabled = true
        } else {
            // An intent without a message leaves nothing to show, so the activity closes.
            finish()
        }
    }

    /**
     * @see SdkBaseActivity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.info(Companion.logTag, "onCreate called")

        super.onCreate(savedInstanceState)

        // Initialize viewModel from intent extras; the typed getParcelableExtra is only available from API 33
        val moderationMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ModerationMessage>("moderation_message")
        }
        if (moderationMessage != null) {
            // ViewModelProvider reuses a stored instance across configuration changes, so the
            // factory and this message are only used the first time. After a rotation, for
            // example, the earlier view model is returned unchanged.
            viewModel = ViewModelProvider(
                this,
                ModerationViewModelFactory(
                    message = moderationMessage,
                    userAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.let { registry ->
                        requireNotNull(registry.getAgent(UserAgent::class.java)) as UserAgent
                    },
                    moderationCL = ModerationCLImpl(),
                    handler = this,
                    cachedGamesLogoUrl = application.getString("netflixGameLogoUrlForDiscoveryMenu", null),
                ),
            )[ModerationViewModel::class.java]
        } else {
            // Returning here skips the back callback and content setup, both of which read
            // viewModel.
            finish()
            return
        }

        // Enabled from the start, so back presses go to the view model instead of the default
        // finish.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBackPressed()
            }
        }
        // Registered against this lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        setContent {
            SdkContent(activity = this)
        }
    }

    // region CONTENT SETUP

    /** Root content with SdkHolder. */
    @Composable
    private fun SdkContent(activity: SdkModerationActivity) {
        // Wrapping order matters: SdkRoot outermost, then theme, surface and background, so inner
        // layers see what outer ones provide.
        SdkRoot(sdkHolder = activity.sdkHolder) {
            ThemedContent(activity)
        }
    }

    /** Themed wrapper around SurfaceContent. */
    @Composable
    private fun ThemedContent(activity: SdkModerationActivity) {
        HawkinsTheme { _ ->
            SurfaceContent(activity)
        }
    }

    /** Surface wrapper around BackgroundContent. */
    @Composable
    private fun SurfaceContent(activity: SdkModerationActivity) {
        Surface {
            BackgroundContent(activity)
        }
    }

    /** Background wrapper around ModerationContent. */
    @Composable
    private fun BackgroundContent(activity: SdkModerationActivity) {
        NetflixContainerWithSDKBackground {
            ModerationContent(activity)
        }
    }

    /** Content wrapper around ModerationScreen. */
    @Composable
    private fun ModerationContent(activity: SdkModerationActivity) {
        ModerationScreen(model = activity.viewModel)
    }

    // endregion CONTENT SETUP

    // region NETFLIX ACTIVITY

    override fun getUiScreen(): AppView {
        // Reports whichever screen the view model currently considers its parent, which requires
        // viewModel to be initialized.
        return viewModel.parentView
    }

    /**
     * Tells the base activity that leaving here ends the UI flow.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult? =
        NetflixActivityResult.EndUiFlow

    // endregion NETFLIX ACTIVITY

    // region ACTION HANDLER

    override fun showToast(messageResId: Int) {
        // getText keeps any styling in the resource string.
        Toast.makeText(this, resources.getText(messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * playerId is forwarded as-is and may be null. Each call opens a fixed URL with a freshly
     * generated session key.
     */
    override fun showCommunityGuidelines(playerId: String?) {
        val escapedUri =
            "https://help.example/legal/gamescommunityguidelines"
        ExternalLinkActivity.startActivity(
            activity = this,
            url = escapedUri,
            ucid = playerId,
            appView = AppView.communityGuideline,
            intentSessionKey = NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines"),
        )
    }

    override fun dismiss(moveTaskToBack: Boolean) {
        // true sends the whole task to the background and keeps this activity alive; false
        // destroys it.
        when (moveTaskToBack) {
            true -> moveTaskToBack(true)
            false -> finish()
        }
    }

    /**
     * Delegates to the base activity's auth check.
     */
    override fun checkPlayerAccess() {
        doCheckAuth()
    }

    // endregion ACTION HANDLER
}
