/*
 * Shows the friends list screen in Compose, wrapping FriendsListScreen in the SDK context, the
 * Hawkins theme, a surface and the SDK background container. onCreate gets a FriendsListViewModel
 * from ViewModelFactory, built from the social repo and this screen's AppView. It subscribes to
 * the view model's navigation events, then sets the composable tree. The current network status
 * goes to handleAction on every start, on each network change and on a Retry event, so all three
 * rely on onCreate having assigned viewModel first.
 */
package com.netflix.games.social

import android.app.Activity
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
import com.netflix.games.social.ui.screens.FriendsListScreen
import com.netflix.games.social.ui.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.NavigationEvent
import com.netflix.games.social.ui.viewmodel.ViewModelFactory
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

class FriendsListActivity : SdkBaseActivity() {
    /**
     * Resolved lazily on first read, which happens when SdkContent composes inside setContent.
     */
    private val sdk: SdkContext by lazy {
        sdkFor(this)
    }

    companion object {
        /**
         * Pass newTask as true when context is not an Activity, since Android needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context; otherwise no flags are
         * set.
         */
        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FriendsListActivity::class.java).apply {
                if (newTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The session key is attached to the intent before it is launched.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("friendsListActivity")
            )
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FriendsListViewModel

    /**
     * Obtained once per activity instance at construction and handed to the view model factory.
     */
    private val socialRepo: SocialRepo = SocialRepoProvider.provide()

    override fun getUiScreen(): AppView
        = AppView.gameSocialFriendsList

    /**
     * JvmName is required because a property named uiScreen would compile to a getUiScreen()
     * getter that clashes with the override above.
     */
    private val uiScreen: AppView @JvmName("currentUiScreen") get() = getUiScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider returns the view model already held in this activity's store if there
        // is one, so after a configuration change the same instance is reused and the factory is
        // not called again. The observer is tied to the activity lifecycle, so events arrive only
        // while it is at least started.
        viewModel = ViewModelProvider(this, ViewModelFactory(socialRepo, uiScreen)).get(FriendsListViewModel::class.java).apply {
            // React to navigation requests coming from the view model
            navigationEvents.observe(this@FriendsListActivity, { event ->
                when (event) {
                    NavigationEvent.FinishAll -> sendFinishNetflixActivitiesBroadcast()
                    NavigationEvent.Back -> onBackPressedDispatcher.onBackPressed()
                    NavigationEvent.OpenRelatedScreen -> RelatedSocialActivity.start(
                        this@FriendsListActivity
                    )
                    // Retry reads the network status afresh and feeds it back to the view model,
                    // the same path as onStart and onNetworkChange.
                    NavigationEvent.Retry -> handleAction(
                        NetworkStatus.of(
                            this@FriendsListActivity
                        )
                    )
                }
            })
        }

        setContent {
            SdkContent()
        }
    }

    /**
     * Layers nest outermost first: SDK context, theme, surface, background container, then the
     * friends list screen.
     */
    @Composable
    fun SdkContent() {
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
            FriendsList()
        }
    }

    @Composable
    fun FriendsList() {
        FriendsListScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible again, so the view model gets the latest
        // network status after every return from the background.
        viewModel.handleAction(NetworkStatus.of(this))
    }

    override fun getNetflixActivityName() =
        NetflixActivityStateManager.NetflixActivityName.FriendsListActivity

    override fun getNetflixActivityResult(): NetflixActivityResult
        = NetflixActivityResult.EndUiFlow

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.handleAction(NetworkStatus.of(this))
    }

    private fun sdkFor(activity: Activity) = SdkContext.from(activity)
}
