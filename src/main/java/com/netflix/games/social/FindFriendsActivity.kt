/*
 * Hosts the find-friends Compose screen. onCreate gets the view model from a factory that carries
 * the social repo and this screen's AppView. It then subscribes handleEvent to the view model's
 * events and sets the nested composable chain that ends in FindFriends. Events from the screen
 * come back to handleEvent, which can exit, go back or refresh; onStart and onNetworkChange also
 * refresh, each passing the current connectivity. The view model field is set in onCreate, so each
 * of these paths needs onCreate to have run first.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.component.ActivityComponent
import com.netflix.component.ProvideActivityComponent
import com.netflix.design.theme.HawkinsTheme
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.core.SocialRepoProvider
import com.netflix.games.social.ui.findfriends.FindFriendsEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.findfriends.FindFriendsViewModelFactory
import com.netflix.games.social.ui.screen.FindFriends
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import androidx.lifecycle.ViewModelProvider

private fun SdkBaseActivity.createComponent() = ActivityComponent.from(this)

class FindFriendsActivity : SdkBaseActivity() {

    private val component by lazy { createComponent() }

    companion object {
        /**
         * Setting newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
         * not an activity; a generated session key is attached to the intent before it starts.
         */
        fun launch(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, FindFriendsActivity::class.java)
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("findFriendActivity")
            )
            context.startActivity(intent)
        }
    }

    private val socialRepo: SocialRepo = SocialRepoProvider.provideSocialRepo()
    private lateinit var viewModel: FindFriendsViewModel
    private val activityName = NetflixActivityStateManager.NetflixActivityName.FindFriendsActivity
    override fun getUiScreen(): AppView
        = AppView.gameSocialFindFriends

    // The @JvmName keeps this property's getter from clashing on the JVM with the overridden
    // getUiScreen().
    private val uiScreen: AppView @JvmName("currentUiScreen") get() = getUiScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing view model while the activity's store lives, so
        // the factory builds one only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            FindFriendsViewModelFactory(socialRepo, uiScreen),
        ).get(FindFriendsViewModel::class.java)

        // Observing with the activity as owner delivers events only while it is at least started,
        // and the observer is removed on destroy.
        viewModel.events.observe(this, FunctionObserver(::handleEvent))

        setContent {
            FindFriendsRoot()
        }
    }

    // Refresh reads connectivity at the moment the event arrives; Idle does nothing.
    private fun handleEvent(event: FindFriendsEvent) = when (event) {
        FindFriendsEvent.Exit -> sendFinishNetflixActivitiesBroadcast()
        FindFriendsEvent.Back -> onBackPressedDispatcher.onBackPressed()
        FindFriendsEvent.Idle -> {}
        FindFriendsEvent.Refresh ->
            viewModel.refresh(NetworkUtils.isNetworkConnected(this))
    }

    // Wraps the screen, outermost first, in the activity component, the theme, a surface and the
    // SDK background.
    @Composable
    private fun FindFriendsRoot() =
        ProvideActivityComponent(component) {
            FindFriendsLayer()
        }

    @Composable
    private fun FindFriendsLayer() =
        HawkinsTheme {
            FindFriendsSurface()
        }

    @Composable
    private fun FindFriendsSurface() =
        Surface {
            FindFriendsBackground()
        }

    @Composable
    private fun FindFriendsBackground() =
        NetflixContainerWithSDKBackground {
            FindFriendsContent()
        }

    @Composable
    private fun FindFriendsContent() {
        FindFriends(
            viewModel = viewModel,
        )
    }

    override fun getNetflixActivityResult(): NetflixActivityResult
        = NetflixActivityResult.EndUiFlow

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName
        = activityName

    override fun onNetworkChange() {
        super.onNetworkChange()
        viewModel.refresh(NetworkUtils.isNetworkConnected(this))
    }

    // Refreshing on each start reloads the data whenever the screen comes back into view, not only
    // on first create.
    override fun onStart() {
        super.onStart()
        viewModel.refresh(NetworkUtils.isNetworkConnected(this))
    }
}
