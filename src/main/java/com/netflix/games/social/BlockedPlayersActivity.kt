/*
 * Shows the blocked-players list by building a BlockedPlayersViewModel from the social repo and
 * this screen's AppView, then rendering BlockedPlayersScreen inside the host environment, theme,
 * surface and SDK background. Events from the view model drive back navigation and retry, while
 * onStart, network changes and Retry each call refresh with the current connectivity. onCreate
 * must assign viewModel before observing events or calling setContent, because both paths read the
 * lateinit field. The companion start helper builds the launch intent and attaches a session key.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.di.SocialModule
import com.netflix.games.social.ui.blocked.BlockedPlayersScreen
import com.netflix.games.social.ui.viewmodels.BlockedPlayersEvent
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModelFactory
import com.netflix.host.HostEnvironment
import com.netflix.host.ProvideHostEnvironment
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.ui.theme.TokensTheme

/**
 * Activity hosting the blocked-players list.
 *
 * Exposes a static [start] helper and renders the list inside the host
 * environment and theme.
 */
class BlockedPlayersActivity : SdkBaseActivity() {

    private lateinit var viewModel: BlockedPlayersViewModel
    /**
     * Lazy, so HostEnvironment.fromActivity runs on first access from HostContent rather than
     * while the activity is being constructed.
     */
    private val host: HostEnvironment by lazy { HostEnvironment.fromActivity(this) }
    private val repo: SocialRepo = SocialModule.provideSocialRepo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this activity returns the existing view model after a
        // configuration change; the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(repo, uiScreen),
        )[BlockedPlayersViewModel::class.java]
        // With this activity as lifecycle owner, events reach handleEvent only while the activity
        // is at least started.
        viewModel.events.observe(this) { event -> handleEvent(event) }
        setContent { HostContent() }
    }

    private fun handleEvent(event: BlockedPlayersEvent) {
        when (event) {
            // Idle and Consumed carry no action, so they are ignored.
            BlockedPlayersEvent.Idle,
            BlockedPlayersEvent.Consumed,
            -> Unit

            BlockedPlayersEvent.NavigateBack ->
                onBackPressedDispatcher.onBackPressed()

            // Connectivity is read when the event arrives, so a retry reflects the current network
            // state.
            BlockedPlayersEvent.Retry ->
                viewModel.refresh(NetworkUtils.isNetworkConnected(this))
        }
    }

    @Composable
    private fun HostContent() {
        ProvideHostEnvironment(host) { ScreenContent() }
    }

    @Composable
    private fun ScreenContent() {
        TokensTheme { ScreenSurface() }
    }

    @Composable
    private fun ScreenSurface() {
        Surface { ContainerContent() }
    }

    @Composable
    private fun ContainerContent() {
        NetflixContainerWithSDKBackground {
            BlockedPlayersList()
        }
    }

    @Composable
    private fun BlockedPlayersList() {
        BlockedPlayersScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on every start reloads the list whenever the screen becomes visible again.
        viewModel.refresh(NetworkUtils.isNetworkConnected(this))
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(NetworkUtils.isNetworkConnected(this))
    }

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity

    override fun getNetflixActivityResult(): NetflixActivityResult
        = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView
        = AppView.gameSocialBlockedPlayersList

    /**
     * JvmName keeps this getter from clashing with the JVM signature of getUiScreen(), which a
     * Kotlin property getter would otherwise share.
     */
    private val uiScreen: AppView @JvmName("currentUiScreen") get() = getUiScreen()

    companion object {
        fun start(context: Context, isNewTask: Boolean = false) {
            val intent = Intent(context, BlockedPlayersActivity::class.java)
            // NEW_TASK is needed when the caller's context is not an activity, such as an
            // application context.
            if (isNewTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity"),
            )
            context.startActivity(intent)
        }
    }
}
