/*
 * Turns events from a menu view model into navigation, dialogs, toasts and analytics for the
 * hosting activity. A fragment registers through observeMenuSettingsViewModelEvents. From then on,
 * each non-null event from navigateTo is routed by handleEvent to one open or show method. Most of
 * those start another activity with a freshly generated session key. All methods share the same
 * activity and view model, and tap logging goes through the caller-supplied MenuCL before a screen
 * is launched.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClEventReporter
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.social.BlockedPlayersLauncher
import com.netflix.games.social.FriendsLauncher
import com.netflix.games.social.OnlineVisibilityLauncher
import com.netflix.games.social.SocialFeatureGate
import com.netflix.games.social.ui.webview.WebSocial
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.PlatformClientContextHolder
import com.netflix.mediaclient.service.user.UserProfileReader
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DialogUtils
import com.netflix.mediaclient.util.DeviceInfoUtils
import com.netflix.mediaclient.util.WebViewHelper as UrlBuilder
import com.netflix.nfgsdk.R

/**
 * Handles user interactions within the menu, delegating work to the [MenuSettingsViewModel]
 * and performs relevant UI navigation.
 */
class MenuActionHandler(
    internal val viewModel: MenuSettingsViewModel,
    internal val activity: NetflixActivity
) {

    /**
     * Same reference as activity, used wherever only a Context is needed, such as toasts and
     * resource lookups.
     */
    internal val context = activity
    /**
     * Reports error events for the refresh-profiles and logout failure paths.
     */
    private val clReporter = ClEventReporter(ClLoggerImpl())

    /**
     * Call this only after the fragment's view exists, because it reads viewLifecycleOwner. The
     * observation ends when that view is destroyed, and the two callbacks let the fragment toggle
     * its own loading UI.
     */
    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        showLoadingScreen: () -> Unit,
        hideLoadingScreen: () -> Unit,
    ) {
        // Null values from the LiveData are ignored, so only real events reach handleEvent.
        viewModel.navigateTo.observe(fragment.viewLifecycleOwner) { event -> if (event != null)
            handleEvent(hideLoadingScreen, showLoadingScreen, menuCL, fragment, event)
        }
    }

    /**
     * Each event maps to exactly one action. Only the ShowRefreshProfilesError branch calls
     * hideLoadingScreen here, so a loading screen shown by Loading is not hidden by the other
     * branches.
     */
    private fun handleEvent(
        hideLoadingScreen: () -> Unit,
        showLoadingScreen: () -> Unit,
        menuCL: MenuCL,
        fragment: NetflixFragment,
        event: MenuSettingsViewModel.Event
    ) = when (event) {
        MenuSettingsViewModel.Event.Loading -> showLoadingScreen.invoke()
        MenuSettingsViewModel.Event.Close -> closeMenu()
        MenuSettingsViewModel.Event.OpenAccountSetting -> openAccountSetting(fragment)
        MenuSettingsViewModel.Event.OpenCommunityGuidelines -> openCommunityGuidelines()
        MenuSettingsViewModel.Event.OpenHelp -> openHelp()
        MenuSettingsViewModel.Event.SignOut -> openSignOut()
        MenuSettingsViewModel.Event.OpenAchievements -> openAchievements(menuCL)
        MenuSettingsViewModel.Event.OpenFriends -> openFriends(menuCL)
        MenuSettingsViewModel.Event.OpenOnlineVisibility -> openOnlineVisibility()
        MenuSettingsViewModel.Event.OpenBlockedPlayers -> openBlockedPlayers()
        MenuSettingsViewModel.Event.OpenGameHandle -> openGameIdentity()
        MenuSettingsViewModel.Event.OpenProfileSelector -> openProfileSelector()
        // The license screen is started inline rather than through a helper, using its own session
        // key name.
        MenuSettingsViewModel.Event.OpenLicense -> ThirdPartyLicenseActivity.startActivity(
            context,
            false,
            NetflixActivitySessionKeyGenerator.generate("thirdPartyLicenses")
        )
        is MenuSettingsViewModel.Event.ShowLogoutError -> showLogoutError(event)
        is MenuSettingsViewModel.Event.ShowRefreshProfilesError -> {
            // The toast and error report come first, then the loading screen is taken down.
            showRefreshProfilesError()
            hideLoadingScreen()
        }
        MenuSettingsViewModel.Event.OpenUpsellSignIn -> openUpsellSignIn(menuCL)
        MenuSettingsViewModel.Event.OpenUpsellSignUp -> openUpsellSignUp(menuCL)
        MenuSettingsViewModel.Event.OpenUpsellRegister -> openUpsellRegister(menuCL)
    }

    /**
     * Finishes immediately, without the forced-handle check that closeMenu performs.
     */
    internal fun closeProfileSettings() {
        activity.finish()
    }

    internal fun closeMenu() {
        // The Boolean result is not used. If the profile is forced, the profile selector is
        // started and the activity still finishes right after.
        checkForceHandleCreation()
        activity.finish()
    }

    internal fun openGameIdentity() {
        // The second argument is true when there is no current profile or its fullHandle is null
        // or "". For example, a profile with handle "" passes true.
        IdentityActivity.startIdentityCreationActivity(
            activity,
            viewModel.currentProfile?.fullHandle.isNullOrEmpty(),
            AppView.netflixGameMenu,
            NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
        )
    }

    internal fun openCommunityGuidelines() {
        // The holder may return null, in which case clientInfo is passed as null to the URL
        // builder.
        val clientContext = PlatformClientContextHolder.get()
        val url = UrlBuilder.build(
            "https://help.example/legal/gamescommunityguidelines",
            clientInfo = clientContext?.getClientInfo(),
            deviceInfo = DeviceInfoUtils.getDeviceInfo(activity)
        )
        ExternalLinkActivity.startActivity(
            activity = activity,
            url = url,
            ucid = viewModel.currentProfile?.ucid,
            appView = AppView.communityGuideline,
            intentSessionKey = NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines")
        )
    }

    internal fun openAccountSetting(fragment: NetflixFragment) {
        // The account page opens once aboutGame has a value. It opens again on every later
        // emission while the fragment's view is alive, each time fetching a fresh auto-login
        // token.
        viewModel.aboutGame.observe(fragment.viewLifecycleOwner) { aboutGame: MenuAboutGame ->
            val accountAutoLoginUrl = UrlBuilder.getAccountUrl(activity)
            // The first lambda gets the token and builds the account URL from it plus the game's
            // esn. The second lambda runs on failure and only shows a toast.
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp({ autoLoginToken ->
                val url = UrlBuilder.build(
                    accountAutoLoginUrl,
                    autoLoginToken,
                    aboutGame.esn,
                    true
                )
                AccountWebViewActivity.startActivity(
                    activity = activity,
                    url = url, netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("openAccountSetting")
                )
            }, {
                showAutoLoginError()
            })
        }
    }

    /**
     * Failure path of fetchAutoLoginTokenAndOpenUrlInApp, so no web view is opened.
     */
    private fun showAutoLoginError() {
        // The toast uses the short length.
        Toast.makeText(context, R.string.inapp_webview_autologin_token_failure, Toast.LENGTH_SHORT).show()
    }

    internal fun openHelp() {
        // The coroutine runs in viewModelScope, so it outlives the fragment's view. It keeps
        // collecting until the view model is cleared.
        viewModel.viewModelScope.launch {
            // Every emitted URL starts an external link screen. collectLatest cancels unfinished
            // handling of an older URL when a newer one arrives.
            viewModel.helpUrl.collectLatest { url ->
                ExternalLinkActivity.startActivity(
                    activity = activity,
                    url = url,
                    ucid = viewModel.currentProfile?.ucid,
                    appView = AppView.help,
                    intentSessionKey = NetflixActivitySessionKeyGenerator.generate("openHelp"),
                    showTitleBackButton = true
                )
            }
        }
    }

    internal fun openSignOut() {
        // Logout runs only from the positive button. Cancel has no listener and just dismisses. A
        // failed logout comes back later as a ShowLogoutError event.
        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialogStyle)
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ ->
                viewModel.logout()
            }
        DialogUtils.show(builder)
    }

    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged before the screen launches, so it is recorded even if the launch
        // fails.
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            context = activity,
            netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate("openAchievements")
        )
    }

    internal fun openFriends(menuCL: MenuCL) {
        menuCL.logFriendsListTapped()
        // The gate is read on every call, so the web view or native launcher is chosen at tap
        // time. The same pattern applies to online visibility and blocked players below.
        if (SocialFeatureGate.isWebViewEnabled) {
            WebSocial.openFriends(activity)
        } else {
            FriendsLauncher.openFriends(activity)
        }
    }

    internal fun openOnlineVisibility() {
        if (SocialFeatureGate.isWebViewEnabled) {
            WebSocial.openOnlineVisibility(activity)
        } else {
            OnlineVisibilityLauncher.openOnlineVisibility(activity)
        }
    }

    internal fun openBlockedPlayers() {
        if (SocialFeatureGate.isWebViewEnabled) {
            WebSocial.openBlockedPlayers(activity)
        } else {
            BlockedPlayersLauncher.openBlockedPlayers(activity)
        }
    }

    internal fun checkForceHandleCreation(): Boolean {
        // With no current profile, this returns false and opens nothing. A profile for which
        // isForced is true sends the user to the profile selector and returns true.
        if (UserProfileReader.isForced(viewModel.currentProfile ?: return false)) {
            openProfileSelector()
            return true
        }
        return false
    }

    internal fun openUpsellSignIn(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        // Passes MENU as the upsell source so the auth flow knows it came from this menu.
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellSignIn"),
            SdkAuthActivity.Companion.UpsellSourceType.MENU)
    }

    internal fun openUpsellSignUp(menuCL: MenuCL) {
        menuCL.logGuestSignInButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellSignUp"),
            SdkAuthActivity.Companion.UpsellSourceType.MENU)
    }

    internal fun openUpsellRegister(menuCL: MenuCL) {
        // The register flow logs the start-membership tap, while the sign-in and sign-up flows log
        // the sign-in tap.
        menuCL.logGuestStartMembershipButtonClicked()
        SdkAuthActivity.startSdkAuthActivityForUpsellRegister(
            activity,
            NetflixActivitySessionKeyGenerator.generate("upsellRegister")
        )
    }

    internal fun openProfileSelector() {
        // Started for a result, so the outcome is delivered to the hosting activity rather than to
        // this handler.
        ProfilesGateActivity.startProfilesGatesActivityForResult(
            activity,
            netflixActivityId = NetflixActivitySessionKeyGenerator.generate("openProfileSelector")
        )
    }

    internal fun showRefreshProfilesError() {
        Log.error("MenuActionHandler", "unable to fetch latest profiles from server")
        // Uses a long toast, unlike the short auto-login failure toast.
        Toast.makeText(context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
        // Reports a network error whose status is the numeric NETWORK_ERROR value converted to a
        // string.
        clReporter.report(ErrorType.network, "error_no_network_message", StatusCode.NETWORK_ERROR.getValue().toString())
    }

    internal fun showLogoutError(event: MenuSettingsViewModel.Event.ShowLogoutError) {
        // Logs the backend message carried by the event alongside the error.
        Log.error(TAG, "Unable to log user out, message from backend ${event.message}")
        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
        // Reports the event's status under the identity error type, unlike the network report used
        // for profile refresh.
        clReporter.reportStatus(ErrorType.identity, event.status)
    }

    companion object {
        /**
         * Log tag used by showLogoutError. showRefreshProfilesError writes the same text as a
         * literal.
         */
        const val TAG = "MenuActionHandler"
    }
}
