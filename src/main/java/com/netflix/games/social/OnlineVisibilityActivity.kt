/*
 * Shows the online visibility screen in Compose, wrapping OnlineVisibilityScreen in the SDK
 * context, the Hawkins theme, a surface and the SDK background container. onCreate builds the view
 * model through OnlineVisibilityViewModelFactory from the social repo and this screen's AppView.
 * It subscribes to navigation events and only then sets content. The current network status is
 * pushed into handleAction on each start, on each network change and on a Retry event, and all
 * three rely on viewModel having been assigned in onCreate.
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
import com.netflix.design.theme.HawkinsTheme
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.provider.SocialRepoProvider
import com.netflix.games.social.ui.onlinevisibility.OnlineVisibilityScreen
import com.netflix.games.social.ui.viewmodel.NavigationEvent
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModelFactory
import com.netflix.hawkins.consumer.tokens.ThemeTokens
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkStatus
import com.netflix.sdk.ProvideSdkContext
import com.netflix.sdk.SdkContext

class OnlineVisibilityActivity : SdkBaseActivity() {
    /**
     * Resolved lazily on first read, which happens when Root composes inside setContent.
     */
    private val sdk: SdkContext by lazy {
        sdkFor(this)
    }

    companion object {
        /**
         * Pass newTask as true when context is not an Activity, because Android needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, OnlineVisibilityActivity::class.java).apply {
                if (newTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("onlineVisibilityActivity")
            )
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; onStart and onNetworkChange throw UninitializedPropertyAccessException
     * if they run before it is set.
     */
    private lateinit var viewModel: OnlineVisibilityViewModel

    override fun getUiScreen(): AppView
        = AppView.gameSocialOnlineVisibility

    /**
     * JvmName avoids a JVM signature clash between this property's getter and the overridden
     * getUiScreen().
     */
    private val uiScreen: AppView @JvmName("currentUiScreen") get() = getUiScreen()

    /**
     * Created once per activity instance at construction and passed into the factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.provide()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider reuses the view model already in this activity's store across
        // configuration changes, so the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, OnlineVisibilityViewModelFactory(socialRepo, uiScreen)).get(OnlineVisibilityViewModel::class.java).apply {
            // Only back and retry are handled on this screen
            navigationEvents.observe(this@OnlineVisibilityActivity, { event ->
                when (event) {
                    // FinishAll and OpenRelatedScreen are handled as no-ops, so the activity stays
                    // open when the view model emits them.
                    NavigationEvent.FinishAll -> {}
                    NavigationEvent.Back -> onBackPressedDispatcher.onBackPressed()
                    NavigationEvent.OpenRelatedScreen -> {}
                    NavigationEvent.Retry -> handleAction(NetworkStatus.of(this@OnlineVisibilityActivity))
                }
            })
        }

        setContent {
            // Layers nest outermost first: SDK context, theme, surface, background container, then
            // the online visibility screen.
            Root()
        }
    }

    @Composable
    fun Root() {
        ProvideSdkContext(sdk) {
            SocialContent()
        }
    }

    @Composable
    fun SocialContent() {
        HawkinsTheme { colors ->
            SurfaceContent(colors = colors)
        }
    }

    @Composable
    fun SurfaceContent(colors: ThemeTokens) {
        Surface {
            Screen()
        }
    }

    @Composable
    fun Screen() {
        NetflixContainerWithSDKBackground {
            OnlineVisibility()
        }
    }

    @Composable
    fun OnlineVisibility() {
        OnlineVisibilityScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the screen refreshes with the latest network
        // status each time.
        viewModel.handleAction(NetworkStatus.of(this))
    }

    override fun getNetflixActivityName() =
        NetflixActivityStateManager.NetflixActivityName.OnlineVisibilityActivity

    override fun getNetflixActivityResult(): NetflixActivityResult
        = NetflixActivityResult.EndUiFlow

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.handleAction(NetworkStatus.of(this))
    }

    /**
     * Typed to this activity rather than Activity, so only an OnlineVisibilityActivity can be
     * passed.
     */
    private fun sdkFor(activity: OnlineVisibilityActivity) = SdkContext.from(activity)
}
