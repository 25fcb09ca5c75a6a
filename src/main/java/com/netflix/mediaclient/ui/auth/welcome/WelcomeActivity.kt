/*
 * Hosts the guest welcome screen in Compose and turns the view model's navigation events into
 * results, external pages or dialogs. onCreate registers for player access events, blocks the back
 * button, fetches assets and then watches navigateTo. Sign-in, guest success and a player-access
 * gain each set a RESULT_OK intent with a Result extra and finish. Callers build the start intent
 * with startActivityIntent and read the outcome back with getResultFromIntent. The handler
 * registered in onCreate is removed again in onDestroy.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.welcome.WelcomeViewModel.Event
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoDialogFragment
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.MetricsUtil
import com.netflix.metrics.MetricHost
import com.netflix.metrics.MetricSet
import com.netflix.nfgsdk.R
import com.netflix.design.theme.HawkinsTheme

// Note: This activity is referred to as "WelcomeGuest" throughout the code.
class WelcomeActivity : NetflixActivity(), EventHandler {
    /**
     * Set in onCreate before anything reads it; the provider hands back the same instance across
     * configuration changes.
     */
    private lateinit var viewModel: WelcomeViewModel

    /**
     * Built on first use, which is inside setContent, so the activity already exists when it is
     * created.
     */
    private val metricSet by lazy { MetricSet.forActivity(this) }

    override fun getUiScreen(): AppView {
        return AppView.nmLanding
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName {
        return NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge before any content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Paired with unregisterEventHandler in onDestroy, so this activity gets access events
        // only while it is alive.
        NetflixGames.getInstance().accessApi.registerEventHandler(this)
        MetricsUtil.attach(this)

        // An always-enabled callback that does nothing, so Back never closes the screen and it
        // only ends through one of the finishing paths below.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed on this screen
                override fun handleOnBackPressed() {}
            },
        )

        this.viewModel = ViewModelProvider(this, WelcomeViewModelFactory())[WelcomeViewModel::class.java]

        // Passes the activity itself to the view model's asset fetch.
        viewModel.fetchWelcomeGuestAssets(this)

        // Observed with this activity as lifecycle owner, so events arrive only while it is
        // started and stop after destroy.
        viewModel.navigateTo.observe(this) { event ->
            Log.d(TAG, "VM navigate event $event")
            when (event) {
                Event.ShowSignIn -> {
                    Log.d(TAG, "showSignIn")
                    // Opens and at once closes a navigation session from the landing view to the
                    // sign-in button, which logs the move as one unit.
                    val context =
                        Logger.startSession(
                            com.netflix.cl.model.event.session.action.Navigate(
                                AppView.signInButton,
                                AppView.nmLanding,
                                null,
                                null,
                            ),
                        )
                    Logger.endSession(context)
                    setResult(RESULT_OK, getResultIntentForSignIn())
                    finish()
                    // Called right after finish so the fade animations replace the default exit
                    // transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }

                Event.ShowPrivacy -> {
                    Log.d(TAG, "showPrivacy")
                    Logger.logEvent(
                        com.netflix.cl.model.event.discrete
                            .Selected(AppView.privacyPolicy, AppView.nmLanding, CommandValue.SelectCommand, null),
                    )

                    // The privacy page opens only from onAuthComplete, so it waits until the gate
                    // dialog reports completion.
                    PlayerGateDialog.showIfConfigured(
                        supportFragmentManager,
                        PlayerGateLocation.PRIVACY_POLICY,
                        onAuthComplete = {
                            ExternalLinkActivity.startActivity(
                                this,
                                "https://help.streaming.example/legal/privacy?headless=true&source=android",
                                null,
                                AppView.privacyPolicy,
                                NetflixActivitySessionKeyGenerator.generate("privacyPolicy"),
                            )
                        },
                    )
                }

                is Event.ShowCorpInfo -> {
                    // Checks for an existing dialog by tag first, so a repeated event does not
                    // stack a second copy.
                    if (supportFragmentManager.findFragmentByTag("CorpInfoDialogFragment") == null) {
                        CorpInfoDialogFragment().show(supportFragmentManager, "CorpInfoDialogFragment")
                    }
                }

                Event.ShowHelp -> {
                    Log.d(TAG, "showHelp")
                    ExternalLinkActivity.startActivity(
                        this,
                        "https://help.streaming.example/help?",
                        null,
                        AppView.help,
                        NetflixActivitySessionKeyGenerator.generate("privacyPolicy"),
                    )
                }

                is Event.ShowUrl -> {
                    showUrl(event.url)
                }

                Event.FinishWithSuccessAsGuest -> {
                    Log.d(TAG, "FinishWithSuccessAsGuest")
                    setResult(RESULT_OK, getResultIntentForSuccessAsGuest())
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }

                // Nothing happens for a null event.
                null -> {}
            }
        }

        setContent {
            metricSet.MetricHost {
                HawkinsTheme {
                    Surface {
                        // The window size class is read inside composition, so the screen gets the
                        // current value when the window size changes.
                        WelcomeScreen(
                            model = viewModel,
                            wsc = currentWindowAdaptiveInfo().windowSizeClass,

                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no access event reaches an activity that is being
        // torn down.
        NetflixGames.getInstance().accessApi.unregisterEventHandler(this)
        super.onDestroy()
    }

    override fun onNetflixUiShown() {}
    override fun onNetflixUiHidden() {}

    /**
     * Public so code outside the event observer can open a link the same way; each call starts a
     * new external-link activity.
     */
    fun showUrl(url: String) {
        Log.d(TAG, "showUrl: $url")
        ExternalLinkActivity.startActivity(
            this,
            url,
            null,
            AppView.webLink,
            NetflixActivitySessionKeyGenerator.generate("privacyPolicy"),
        )
    }

    //region EventHandler
    override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
        // Only ACCESS_GAINED finishes the screen; every other access event type is ignored here.
        if (playerAccessEvent.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
            Log.d(TAG, "finishWithSuccessAsAccessGained")
            setResult(RESULT_OK, getResultIntentForAccessGained())
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun onPlayerTransfer(playFlags: PlayerTransferInfo) {
        // EventHandler has no body to select here: a transfer needs nothing from this screen.
    }
    //endregion

    companion object {
        const val TAG = "WelcomeGuestActivity"

        /**
         * Enum constants are Serializable, which lets them travel as the
         * "WelcomeGuestActivity.EXTRA_RESULT" extra.
         */
        enum class Result {
            SUCCESS_CREATING_GUEST,
            SIGN_IN,
            ACCESS_GAINED,
        }

        //region RESULT_OK
        fun getResultIntentForSuccessAsGuest(): Intent {
            val intent = Intent()
            intent.putExtra("WelcomeGuestActivity.EXTRA_RESULT", Result.SUCCESS_CREATING_GUEST)
            return intent
        }

        fun getResultIntentForSignIn(): Intent {
            val intent = Intent()
            intent.putExtra("WelcomeGuestActivity.EXTRA_RESULT", Result.SIGN_IN)
            return intent
        }

        fun getResultIntentForAccessGained(): Intent {
            val intent = Intent()
            intent.putExtra("WelcomeGuestActivity.EXTRA_RESULT", Result.ACCESS_GAINED)
            return intent
        }

        /**
         * The intent carries the caller's session key through addNetflixActivitySessionKey so the
         * new activity joins that session.
         */
        fun startActivityIntent(
            activity: Activity,
            netflixActivityId: String,
        ): Intent {
            val intent = Intent(activity, WelcomeActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            return intent
        }

        /**
         * Returns null when the extra is missing or holds something other than a Result.
         */
        fun getResultFromIntent(intent: Intent): Result? {
            // API 33 and later use the typed overload; older versions use the deprecated untyped
            // call followed by a safe cast.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("WelcomeGuestActivity.EXTRA_RESULT", Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                val serializable = intent.getSerializableExtra("WelcomeGuestActivity.EXTRA_RESULT")
                serializable as? Result
            }
        }
        //endregion
    }
}
