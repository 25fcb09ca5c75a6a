/*
 * Shows the sign-up info screen, whose OK and help actions are passed in as lambdas: OK logs a
 * navigation, returns RESULT_OK and closes, while help opens the help page in
 * ExternalLinkActivity. Launch options travel in the Intent, and the full-screen choice is read
 * back in onCreate before the content is set.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.WindowLayout
import com.netflix.screen.ScreenScaffold
import com.netflix.screen.SignUpScreenHost
import com.netflix.ui.theme.AppTheme

class SignUpInfoActivity : SdkBaseActivity() {

    private val screenHost: SignUpScreenHost by lazy {
        SignUpScreenHost.create(this)
    }

    /**
     * The Navigate session is started and ended at once, recording a single OK-button navigation
     * from this screen before the result is set.
     */
    private val onOkClick: () -> Unit = {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.okButton,
                    AppView.signUpOrCheckAccount,
                    null,
                    null
                )
            )
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Opens the page in a separate activity under its own generated session key, leaving this one
     * on the back stack.
     */
    private val onHelpClick: () -> Unit = {
        val helpUrl = "https://help.example/help?source=android"
        ExternalLinkActivity.startActivity(
            this,
            helpUrl,
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    override fun getUiScreen(): AppView = AppView.signUpOrCheckAccount

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied only when the launching Intent asked for it; a missing flag counts as false.
        if (isFullScreen(intent)) {
            WindowLayout.applyFullScreen(this)
        }

        // Back is routed to onOkClick, so pressing back also logs the navigation and returns
        // RESULT_OK instead of the default cancelled result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onOkClick()
            }
        })

        setContent {
            ScreenScaffold(screenHost) {
                AppTheme {
                    Surface(color = Color.Transparent) {
                        SignUpInfoScreen(onOkClick, onHelpClick)
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_FULL_SCREEN = "extra_full_screen"

        /**
         * Builds the Intent with startActivityIntent and starts it from the given context; pass
         * newTask when that context is not an Activity, since Android requires
         * FLAG_ACTIVITY_NEW_TASK then.
         */
        fun startActivity(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            context.startActivity(
                startActivityIntent(
                    context,
                    fullScreen,
                    newTask,
                    netflixActivitySessionKey
                )
            )
        }

        fun startActivityIntent(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ): Intent {
            val intent = Intent(context, SignUpInfoActivity::class.java)

            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
            )
            // Always written by this builder, so isFullScreen gets an explicit value here; its
            // false default matters only for Intents built elsewhere.
            intent.putExtra(EXTRA_FULL_SCREEN, fullScreen)

            return intent
        }

        private fun isFullScreen(intent: Intent) =
            intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)
    }
}
