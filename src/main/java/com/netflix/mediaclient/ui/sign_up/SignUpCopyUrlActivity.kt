/*
 * Hosts the copy-URL sign-up step: the activity builds SignUpCopyUrlViewModel from agents looked
 * up in the platform registry plus CopyLinkData from its Intent, renders SignUpCopyUrlScreen, and
 * turns the view model's events into activity results. A second coroutine asks the view model to
 * refresh the profile while the activity is resumed, waiting an interval taken from SdkConfigAgent
 * between refreshes. Callers build the launch Intent with startActivityIntent and read back
 * RESULT_OK, RESULT_DISMISSED or RESULT_SIGN_OUT_REQUESTED.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.hawkins.theme.HawkinsTheme
import com.netflix.cl.model.AppView
import com.netflix.theme.ThemeSet
import com.netflix.theme.ThemeSetProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.Duration.Companion.seconds

const val Tag = "nf_copy_url"

internal val CopyUrlTimeout = 60.seconds

/**
 * Shows the sign-up copy-URL screen.
 *
 * While the activity is resumed, the member's profile is refreshed periodically.
 * The activity finishes when the member registers, signs out or dismisses the screen.
 */
class SignUpCopyUrlActivity : SdkBaseActivity() {

    override fun getUiScreen(): AppView = AppView.finishSignUp

    override fun getNetflixActivityName(): NetflixActivityName {
        return NetflixActivityName.SignUpCopyUrlActivity
    }

    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    /**
     * Null when no platform is available, but when a registry exists without the agent,
     * requireNotNull throws on first access; sdkConfig below follows the same rule.
     */
    private val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry()?.let {
            requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
        }
    }
    private val sdkConfig: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry()?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
    }
    private val netflixSet: ThemeSet by lazy { ThemeSet.pickNetflixSet(this@SignUpCopyUrlActivity) }

    private val sdkAuthRepository by lazy { SdkAuthRepository() }
    /**
     * Read from the launch Intent on first access; null when the extra is absent, and passed to
     * the view model as it is.
     */
    val copyLink: CopyLinkData? by lazy { intent.getParcelableExtra<CopyLinkData>(EXTRA_COPY_LINK_DATA) }

    /**
     * The factory runs only when the ViewModel store holds no instance yet, so after a
     * configuration change the existing view model is reused and the factory is not called again.
     */
    private val viewModel: SignUpCopyUrlViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SignUpCopyUrlViewModel(
                    application,
                    sdkAuthRepository,
                    userAgent,
                    sdkConfig,
                    copyLink
                ) as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in lifecycleScope without repeatOnLifecycle, so events are handled from
        // creation until destruction, including while the activity is stopped.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    Event.DoItLaterClick -> {
                        // Dismissing counts as success for a member or a free-trial user; only
                        // when both checks fail does the caller receive RESULT_DISMISSED.
                        if (!viewModel.isFreeTrial() && !viewModel.isMember()) {
                            setResult(RESULT_DISMISSED)
                            finish()
                        } else {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                    is Event.OpenLink -> {
                        // Hands the URL to whichever app handles ACTION_VIEW; this activity stays
                        // open.
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(event.url)
                        }
                        startActivity(intent)
                    }

                    Event.SignOutClick -> {
                        setResult(RESULT_SIGN_OUT_REQUESTED)
                        finish()
                    }

                    Event.MemberRegistered -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }

        setContent {
            ThemeSetProvider.Provide(netflixSet) {
                HawkinsTheme.Provide { _ ->
                    Scaffold(containerColor = Color.Transparent) { paddingValues ->
                        SignUpCopyUrlScreen(paddingValues, viewModel)
                    }
                }
            }
        }

        // Refresh the profile periodically while resumed to detect when the member has registered
        lifecycleScope.launch {
            // The block is cancelled on pause and restarted on each resume, so a refresh runs at
            // once every time the screen returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    viewModel.refreshProfile()
                    Log.debug("nf_copy_url", "Refreshed profile")

                    // A configured value of 30 gives a 30-second wait; when sdkConfig is null or
                    // returns no value, defaultRefreshInterval is used.
                    val delayDuration = sdkConfig?.profileRefreshIntervalSeconds()?.toDuration(DurationUnit.SECONDS)
                        ?: defaultRefreshInterval

                    delay(delayDuration)
                }
            }
        }
    }

    companion object {
        const val EXTRA_COPY_LINK_DATA = "extra:copy_link_data"
        /**
         * Custom result codes, distinct from the platform's RESULT_OK (-1) and RESULT_CANCELED
         * (0), so the caller can tell a dismissal from a sign-out request.
         */
        const val RESULT_DISMISSED = 11
        const val RESULT_SIGN_OUT_REQUESTED = 10

        fun startActivityIntent(
            context: Activity,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
            data: CopyLinkData?
        ): Intent {
            // The session key goes through NetflixActivitySessionKeyGenerator before it is
            // attached; data may be null and is stored under EXTRA_COPY_LINK_DATA for the copyLink
            // property to read back.
            return Intent(context, SignUpCopyUrlActivity::class.java).apply {
                if (newTask) setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
                )
                putExtra(EXTRA_COPY_LINK_DATA, data)
            }
        }
    }
}
