/*
 * Shows a welcome dialog built with Compose and sends its button presses to the activity-scoped
 * SdkAuthViewModel. onCreate and onCreateDialog use the lazily read kids-mode flag to choose a
 * full-screen, frameless, edge-to-edge window. onCreateView then gets the view models, copies the
 * registration flag, logs that the dialog was shown and hosts the Compose tree. onViewCreated runs
 * after that and sizes the window from the copied flag. The registration flag wins over kids mode
 * when choosing the screen, so three layouts are possible. Each click handler logs an event and
 * delegates to the auth view model; trial and login also dismiss the dialog, while privacy leaves
 * it open.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.activity.CurrentActivityResolver
import com.netflix.activity.ProvideCurrentActivityResolver
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.design.theme.DesignTokensTheme
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLogger
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfig
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker

class KidsWelcomeDialogFragment : NetflixDialogFragment() {
    
    private lateinit var sdkAuthViewModel: SdkAuthViewModel
    /**
     * Set only when kids mode is on; it is read only in the kids branch of KidsWelcomeScreen, so
     * that branch must stay behind the same flag or the lateinit access throws.
     */
    private lateinit var kidsWelcomeViewModel: KidsWelcomeViewModel
    
    /**
     * requireContext throws until the fragment is attached, so these lazies must first be read in
     * a lifecycle callback. onCreate is the earliest one, and the value is then cached for the
     * fragment's lifetime.
     */
    private val kidsConfig: KidsConfig by lazy { KidsConfigImpl(requireContext()) }
    private val kidsModeEnabled: Boolean by lazy { kidsConfig.isKidsModeEnabled() }
    private val activityResolver: CurrentActivityResolver by lazy { CurrentActivityResolver.create(requireActivity()) }
    private val kidsWelcomeLogger: KidsWelcomeLogger by lazy { KidsWelcomeLoggerImpl(Logger.INSTANCE) }
    /**
     * Stays false until onCreateView copies it from the view model, so any read before that sees
     * the default.
     */
    private var isRegistrationEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // With registration enabled the call gets 95 and 840; with neither flag it gets 95 and
        // 360. In kids mode without registration no call is made, so the MATCH_PARENT layout from
        // onCreateDialog stays.
        if (this.isRegistrationEnabled) {
            this.setWidthPercent(95, 840)
        } else if (!this.kidsModeEnabled) {
            this.setWidthPercent(95, 360)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // DialogFragment applies the style when it builds the dialog, so setStyle has to happen
        // here in onCreate, before onCreateDialog runs.
        if (this.kidsModeEnabled) {
            this.setStyle(
                STYLE_NO_FRAME,
                android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        if (this.kidsModeEnabled) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Turning off decor fitting lets the full-screen kids content draw behind the system
            // bars.
            dialog.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        val activity = requireActivity()
        // Scoping to the activity lets this fragment share the same SdkAuthViewModel instance with
        // other users of that owner, and the instance survives configuration changes.
        this.sdkAuthViewModel = ViewModelProvider(
            activity,
            SdkAuthViewModelFactory(activity)
        )[SdkAuthViewModel::class.java]
        
        this.isRegistrationEnabled = this.sdkAuthViewModel.enableRegistration
        
        if (this.kidsModeEnabled) {
            this.kidsWelcomeViewModel = ViewModelProvider(
                activity,
                KidsWelcomeViewModelFactory(activity)
            )[KidsWelcomeViewModel::class.java]
        }

        // Kids mode logs through its own logger; otherwise the landing view is reported as a navigation
        if (this.kidsModeEnabled) {
            // Both branches cast the host to NetflixActivity, so the host must be one or a
            // ClassCastException is thrown.
            kidsWelcomeLogger.onDialogShown(activity as NetflixActivity)
        } else {
            // If getInstance or its tracker is null, the landing navigation is silently not
            // tracked.
            QoeManager.getInstance()
                ?.navigationTracker
                ?.let { tracker ->
                    NavigationTracker.trackNavigation(tracker, activity as NetflixActivity, AppView.nmLanding)
                }
        }
        
        val onGetStartedClick: () -> Unit = { this.onGetStartedClick() }
        val onSignInClick: () -> Unit = { this.onSignInClick() }
        val onPrivacyClick: () -> Unit = { this.onPrivacyClick() }

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            this.KidsWelcomeContent(
                onGetStartedClick = onGetStartedClick,
                onSignInClick = onSignInClick,
                onPrivacyClick = onPrivacyClick,
            )
        }
        
        return composeView
    }

    private fun onGetStartedClick() {
        // The value returned by startSession goes straight to endSession, so the navigation is
        // recorded as a session opened and closed at once.
        Logger.INSTANCE.startSession(
            Navigate(
                AppView.getStartedButton,
                AppView.nmLanding,
                null,
                null
            )
        ).also(Logger.INSTANCE::endSession)
        
        this.sdkAuthViewModel.handleTrial()
        // Dismiss runs after handleTrial, so the view model is still reachable while it reacts.
        this.dismiss()
    }

    private fun onSignInClick() {
        Logger.INSTANCE.startSession(
            Navigate(
                AppView.signInButton,
                AppView.nmLanding,
                null,
                null
            )
        ).also(Logger.INSTANCE::endSession)
        
        this.sdkAuthViewModel.handleLogin()
        this.dismiss()
    }

    /**
     * Unlike the other handlers this one does not dismiss, so the dialog is still there after the
     * privacy flow.
     */
    private fun onPrivacyClick() {
        Logger.INSTANCE.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null
            )
        )
        
        this.sdkAuthViewModel.handlePrivacy(null)
    }

    @Composable
    private fun KidsWelcomeContent(
        onGetStartedClick: () -> Unit,
        onSignInClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        ProvideCurrentActivityResolver(activityResolver) {
            DesignTokensTheme {
                this.KidsWelcomeScreen(
                    onGetStartedClick = onGetStartedClick,
                    onSignInClick = onSignInClick,
                    onPrivacyClick = onPrivacyClick
                )
            }
        }
    }

    @Composable
    private fun KidsWelcomeScreen(
        onGetStartedClick: () -> Unit,
        onSignInClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        // The order of checks sets precedence; for example, registration on with kids mode on
        // still shows KrakenWelcomeLoginScreen, and the kids view model is never touched.
        if (this.isRegistrationEnabled) {
            KrakenWelcomeLoginScreen(
                onGetStartedClick,
                onSignInClick,
                onPrivacyClick
            )
        } else if (this.kidsModeEnabled) {
            // The state is collected so that every new Async value recomposes this branch and may
            // swap the billboard URL.
            val kidsImageDataAsync by this.kidsWelcomeViewModel.kidsImageData.collectAsState()
            
            // Only Success gives data; while loading, after a failure or before the first load,
            // kidsImageUrlData is null, so serverBillboardUrl is null and just defaultBillboardUrl
            // has a value.
            val kidsImageUrlData: KidsImageUrlData? = when (kidsImageDataAsync) {
                is Async.Success -> (kidsImageDataAsync as Async.Success<KidsImageUrlData>).invoke()
                is Async.Loading, 
                is Async.Fail,
                Async.Uninitialized -> null
            }
            
            val serverBillboardUrl = kidsImageUrlData?.imageUrl
            val defaultBillboardUrl = this.kidsWelcomeViewModel.defaultBillboardUrl

            val onNextButtonClickListener: () -> Unit = { this.onNextButtonClick() }
            val onPrivacyClickListener: () -> Unit = { this.onKidsPrivacyClick() }
            // The listener captures the kidsImageUrlData of this composition, so the reported
            // trackingInfo belongs to the URL that was being shown, or is null if there was none.
            val onServerImageLoadListener: (Boolean) -> Unit = { loaded -> 
                this.onServerImageLoad(kidsImageUrlData, loaded)
            }

            KidsWelcomeUi(
                onNextButtonClickListener,
                onPrivacyClickListener,
                serverBillboardUrl,
                defaultBillboardUrl,
                onServerImageLoadListener
            )
        } else {
            // This fallback layout gets no get-started callback, so only sign-in and privacy can
            // be triggered from it.
            WelcomeUi(
                onSignInClick,
                onPrivacyClick
            )
        }
    }

    private fun onNextButtonClick() {
        // activity is nullable and the cast fails on null, so this must run only while the
        // fragment is attached, which is true for clicks from its own view.
        this.kidsWelcomeLogger.onNextButtonClick(this.activity as NetflixActivity)
        // Next in kids mode leads to the login flow rather than the trial one, then closes the
        // dialog.
        this.sdkAuthViewModel.handleLogin()
        this.dismiss()
    }

    private fun onKidsPrivacyClick() {
        this.kidsWelcomeLogger.onPrivacyClick()
        this.sdkAuthViewModel.handlePrivacy(null)
    }

    /**
     * loaded together with the optional trackingInfo is forwarded unchanged; a null imageUrlData
     * passes null trackingInfo.
     */
    private fun onServerImageLoad(imageUrlData: KidsImageUrlData?, loaded: Boolean) {
        this.kidsWelcomeLogger.onServerImageLoad(
            loaded,
            imageUrlData?.trackingInfo
        )
    }

    companion object {
        const val TAG = "WelcomeDialogFragment_TAG"
    }
}
