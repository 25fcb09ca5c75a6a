/*
 * Runs the sign-in, registration, trial and profile-selection screens as dialogs and child
 * activities on top of one host activity. While the activity is at least STARTED, it collects
 * events from SdkAuthViewModel.navigateTo. Each AuthFlow becomes a tagged DialogFragment or a
 * launched activity, and each child result goes back to the view model or ends this activity. The
 * companion start functions put extras on the launch intent; onCreate and onNewIntent parse those
 * extras and pass them to populateAuthFlowStatus. profileGateShowing is kept across recreation and
 * profileGateReason is used up by the first PROFILES_GATE. Dialog tags let a repeated event reset
 * or reuse a dialog instead of stacking a second one.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ClientContextHolder
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.KidsWelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeActivity
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.ActivityActionRunner
import com.netflix.mediaclient.util.AppUtils
import com.netflix.mediaclient.util.ErrorMessages
import com.netflix.mediaclient.util.TextConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.QoeSession
import kotlinx.coroutines.launch

internal class SdkAuthActivity : SdkBaseActivity() {

    /**
     * Assigned in onCreate. The result callbacks and handleAuthFlow read it, so none of them can
     * run before onCreate has finished.
     */
    private lateinit var viewModel: SdkAuthViewModel

    /**
     * Parsed from the "reason" extra on every create and every new intent, and set to null once a
     * PROFILES_GATE flow has used it. It is not put in the saved state, but after recreation
     * onCreate parses it again from the intent.
     */
    private var profileGateReason: ProfileGateReason? = null

    // whether the ProfileGate is currently showing. Used to prevent showing it twice
    // and to restore state if the activity restores
    private var profileGateShowing = false

    /**
     * Set to EndUiFlow when the view model sends FinishWithSuccess, just before finish().
     */
    private var netflixActivityResult: NetflixActivityResult? = null

    /**
     * All four launchers are property initializers, so they are registered while the activity is
     * being constructed. registerForActivityResult must be called before the activity reaches
     * STARTED.
     */
    private val welcomeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> onWelcomeResult(activityResult) }

    private val accountTransferLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> onAccountTransferResult(activityResult) }

    /**
     * Whatever result code comes back, this activity finishes.
     */
    private val finishLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onFinishResult(it) }

    private val copyUrlLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCopyUrlResult(it) }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity

    override fun getUiScreen(): AppView {
        return AppView.nonMemberHome
    }

    /**
     * Acts only on RESULT_OK with a result that can be parsed, so a cancel or missing data leaves
     * the activity as it is. For example, SUCCESS_CREATING_GUEST asks the view model whether the
     * profile is ready: true leads to finish(), false opens the profiles gate with
     * guestCreationFailedToSelectProfile.
     */
    private fun onWelcomeResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { WelcomeActivity.getResultFromIntent(it) }?.let { result ->
                when (result) {
                    WelcomeActivity.Companion.Result.SUCCESS_CREATING_GUEST -> {
                        viewModel.isProfileReadyToUse {
                            isReady -> onProfileReady(isReady)
                        }
                    }
                    WelcomeActivity.Companion.Result.SIGN_IN -> {
                        // The guest-mode check picks which of the view model's login handlers
                        // continues the flow after the welcome screen.
                        if (viewModel.isGuestModeEnabled()) {
                            viewModel.handleLoginFromWelcomeGuest()
                        } else {
                            viewModel.handleLogin()
                        }
                    }
                    WelcomeActivity.Companion.Result.ACCESS_GAINED -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Like onWelcomeResult, a non-OK code or data that can't be parsed is ignored.
     */
    private fun onAccountTransferResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { AccountTransferActivity.getResultFromIntent(it) }?.let { result ->
                when (result) {
                    AccountTransferActivity.Companion.Result.TRANSFER_CANCEL -> {
                        // if they backed out without completing the transfer, send them
                        // back to choose a profile
                        showProfilesGate(ProfileGateReason.checkAccessProfileReselectionRequired)
                    }
                    AccountTransferActivity.Companion.Result.TRANSFER_COMPLETE -> {
                        // if they completed the transfer, then close
                        finish()
                    }
                }
            }
        }
    }

    private fun onFinishResult(activityResult: ActivityResult) {
        finish()
    }

    /**
     * The copy-link activity returns two custom codes besides OK and CANCELED. Each code leads to
     * a different view model call or exit.
     */
    private fun onCopyUrlResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode
        when (resultCode) {
            Activity.RESULT_OK -> {
                // handleCopyUrlDismiss returns a Boolean. When it is false the activity finishes;
                // when it is true the activity stays open and the view model decides the next
                // step.
                if (!viewModel.handleCopyUrlDismiss()) {
                    finish()
                }
            }

            Activity.RESULT_CANCELED -> {
                // noop
            }

            // Custom code 10 passes sign-out to the view model.
            10 -> {
                viewModel.handleSignOut()
            }

            // Custom code 11 uses finishAffinity, which also finishes the activities below this
            // one in the same task, not just this one.
            11 -> {
                finishAffinity()
            }

            else -> {
                // In debug builds an unknown code throws IllegalStateException through error();
                // release builds ignore it.
                if (AppUtils.isDebugBuild()) {
                    error("Unsupported result code: ${activityResult.resultCode}")
                }
            }
        }
    }

    /**
     * Called from the isProfileReadyToUse callback after a guest is created.
     */
    private fun onProfileReady(isReady: Boolean) {
        if (!isReady) {
            showProfilesGate(ProfileGateReason.guestCreationFailedToSelectProfile)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A touch outside the window does not close the activity.
        setFinishOnTouchOutside(false)
        // Restoring this flag stops a recreated activity from starting a second profiles gate
        // while the first one's result is still due; without saved state it starts as false.
        profileGateShowing = savedInstanceState?.getBoolean(SAVED_STATE_PROFILE_GATE_SHOWING) ?: false

        AppUtils.onActivityCreated(this)

        // ViewModelProvider returns the same view model instance across configuration changes, so
        // flow state is kept when the activity is recreated.
        val factory = SdkAuthViewModelFactory(this)
        viewModel = ViewModelProvider(this, factory).get(SdkAuthViewModel::class.java)

        // repeatOnLifecycle cancels collection when the activity stops and starts it again on
        // start, so no dialog or activity is launched while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { event ->
                    addDebugLog("VM navigate event $event")
                    when (event) {
                        is SdkAuthViewModel.Event.NavigateTo -> {
                            navigate(event.destination)
                        }
                        is SdkAuthViewModel.Event.ShowError -> {
                            showErrorDialog(event)
                        }
                        is SdkAuthViewModel.Event.ShowServerError -> {
                            showErrorDialog(event)
                        }
                        is SdkAuthViewModel.Event.ShowServerErrorWithChoice -> {
                            showServerErrorDialogWithChoice(event)
                        }
                        SdkAuthViewModel.Event.FinishWithSuccess -> {
                            addDebugLog("VM navigate close event")
                            // The result is recorded before finish() so it is already set while
                            // the activity finishes.
                            netflixActivityResult = NetflixActivityResult.EndUiFlow
                            finish()
                        }
                        else -> {}
                    }
                }
            }
        }

        val intent = this.intent

        profileGateReason = parseProfileGateReason(intent)

        // A non-null savedInstanceState means the activity is being recreated, and the flow status
        // is not populated a second time.
        if (savedInstanceState == null) {
            // The arguments, in order, are: whether a gate reason was given, the sign-in upsell
            // source, the sign-up upsell source, the register flag and the confirm-trial flag.
            viewModel.populateAuthFlowStatus(
                applicationContext,
                profileGateReason != null,
                parseUpsellSignIn(intent),
                parseUpsellSignUp(intent),
                hasUpsellRegister(intent),
                hasConfirmTrial(intent),
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        addDebugLog("onNewIntent")

        super.onNewIntent(intent)

        // This always overwrites the reason, so a new intent without a "reason" extra clears a
        // reason that an earlier intent left and that no flow has used yet.
        profileGateReason = parseProfileGateReason(intent)

        val upsellSignIn = parseUpsellSignIn(intent)
        val upsellSignUp = parseUpsellSignUp(intent)
        val upsellRegister = hasUpsellRegister(intent)
        val confirmTrial = hasConfirmTrial(intent)

        // The view model is repopulated only when the new intent carries a gate reason, an upsell
        // sign-in, an upsell sign-up or the register flag.
        if (profileGateReason != null || upsellSignIn != null || upsellSignUp != null || upsellRegister) {
            viewModel.populateAuthFlowStatus(
                applicationContext,
                profileGateReason != null,
                upsellSignIn,
                upsellSignUp,
                upsellRegister,
                confirmTrial,
            )
        }
    }

    override fun onResume() {
        addDebugLog("onResume()")
        super.onResume()
    }

    override fun onPause() {
        addDebugLog("onPause()")
        super.onPause()
    }

    override fun finish() {
        addDebugLog("finishing activity...")

        super.finish()
    }

    /**
     * Always reports EndUiFlow, whether or not the field above was set.
     */
    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    override fun onDestroy() {
        addDebugLog("onDestroy() activity")
        super.onDestroy()
    }

    /**
     * The flow is not handled inline; it is handed to ActivityActionRunner.execute for this
     * activity.
     */
    private fun navigate(flow: SdkAuthViewModel.AuthFlow) {
        addDebugLog("navigate $flow")
        ActivityActionRunner.getInstance(this).execute(this) {
            handleAuthFlow(flow)
        }
    }

    /**
     * Maps each AuthFlow to a screen. Flows with no branch here are only logged.
     */
    private fun handleAuthFlow(flow: SdkAuthViewModel.AuthFlow) {
        when (flow) {
            is SdkAuthViewModel.AuthFlow.WELCOME -> {
                // Outside kids mode the full WelcomeActivity is launched for a result; in kids
                // mode a KidsWelcomeDialogFragment that cannot be cancelled is shown instead.
                if (!KidsConfigImpl(this).isKidsModeEnabled) {
                    Log.d("nf_SdkAuthActivity", "launching welcome activity")
                    welcomeLauncher.launch(
                        WelcomeActivity.startActivityIntent(
                            this,
                            NetflixActivitySessionKeyGenerator.generate("showWelcome")
                        )
                    )
                    // overridePendingTransition applies the fade only when called right after
                    // starting the activity. The call is deprecated on newer API levels, which is
                    // why the warning is suppressed.
                    @Suppress("DEPRECATION")
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                } else {
                    // dismissWelcomeDialog uses the same tag. The check keeps a repeated WELCOME
                    // event from stacking a second kids dialog.
                    if (supportFragmentManager.findFragmentByTag("WelcomeDialogFragment_TAG") == null) {
                        val kidsFragment = KidsWelcomeDialogFragment()
                            .apply {
                                isCancelable = false
                            }
                        kidsFragment.show(supportFragmentManager, "WelcomeDialogFragment_TAG")
                    }
                }
            }
            is SdkAuthViewModel.AuthFlow.LOGIN -> {
                val backPressType = flow.loginBackPressFlow
                val upsellSourceType = flow.upsellSourceType

                // The kids welcome dialog is dismissed first so the login dialog is not shown on
                // top of it.
                dismissWelcomeDialog()

                launchLoginScreen(upsellSourceType = upsellSourceType, loginBackPressFlow = backPressType)
            }
            is SdkAuthViewModel.AuthFlow.PROFILES_GATE -> {
                // The reason is used once. If the intent carried reason X, the first PROFILES_GATE
                // opens the gate with X; any later PROFILES_GATE, until a new intent arrives, uses
                // checkAccessProfileReselectionRequired.
                val reason = profileGateReason ?: ProfileGateReason.checkAccessProfileReselectionRequired
                profileGateReason = null
                showProfilesGate(reason)
            }
            is SdkAuthViewModel.AuthFlow.WEB_BROWSER -> {
                val url = flow.url
                addDebugLog("showPrivacy")
                // The privacy page opens from the callback given to
                // PlayerGateDialog.showIfConfigured, which passes in an Int profile id.
                PlayerGateDialog.showIfConfigured(
                    supportFragmentManager,
                    PlayerGateLocation.PRIVACY_POLICY
                ) { openPrivacyPolicy(url = url, profileId = it) }
            }
            is SdkAuthViewModel.AuthFlow.REGISTER -> {
                showRegister(flow.registerBackPressFlow, flow.prepopulateEmail)
            }
            is SdkAuthViewModel.AuthFlow.SIGN_UP -> {
                // SIGN_UP and COPY_URL both go to the copy-link activity.
                launchCopyUrl()
            }
            is SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL -> {
                Log.i("nf_SdkAuthActivity", "navigate CONFIRM_TRIAL start")
                // The login and register dialogs are closed first so the confirm-trial dialog is
                // the only auth dialog left.
                dismissLoginDialog()
                Log.i("nf_SdkAuthActivity", "navigate CONFIRM_TRIAL 1")
                dismissRegisterDialog()
                Log.i("nf_SdkAuthActivity", "navigate CONFIRM_TRIAL 2")

                if (supportFragmentManager.findFragmentByTag(ConfirmTrialDialogFragment.TAG) == null) {
                    val confirmTrialFragment = ConfirmTrialDialogFragment().apply {
                        isCancelable = false
                    }
                    confirmTrialFragment.show(supportFragmentManager, ConfirmTrialDialogFragment.TAG)
                }
                Log.i("nf_SdkAuthActivity", "navigate CONFIRM_TRIAL end")
            }
            // ACCOUNT_FOUND is matched by equality, not with is, unlike the other flows in this
            // when.
            SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                dismissLoginDialog()
                dismissRegisterDialog()
                showAccountFoundDialog(null)
            }
            is SdkAuthViewModel.AuthFlow.END_TRIAL -> {
                // The tag check keeps the trial-over dialog, which cannot be cancelled, from being
                // added twice.
                if (supportFragmentManager.findFragmentByTag(TrialOverDialogFragment.TAG) == null) {
                    val fragment = TrialOverDialogFragment().apply {
                        isCancelable = false
                    }
                    fragment.show(supportFragmentManager, TrialOverDialogFragment.TAG)
                }
            }
            is SdkAuthViewModel.AuthFlow.COPY_URL -> {
                launchCopyUrl()
            }
            else -> {
                Log.d("nf_SdkAuthActivity", "Flow ${flow::class.java.name} is not handled yet.")
            }
        }
    }

    /**
     * The profiles gate is started through startProfilesGatesActivityForResult and not through a
     * launcher, so its result arrives in this deprecated callback.
     */
    @Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
    @Deprecated("TODO: Replace with registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            9091 -> {
                // The flag is cleared for any result code, cancel included, so a later
                // PROFILES_GATE can open the gate again. A non-OK result does nothing else and the
                // activity stays open.
                profileGateShowing = false
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful gate, the view model decides between the account-transfer
                    // step and finishing.
                    if (viewModel.shouldShowAccountTransfer()) {
                        accountTransferLauncher.launch(
                            AccountTransferActivity.startActivityIntent(
                                this,
                                NetflixActivitySessionKeyGenerator.generate("showAccountTransfer")
                            )
                        )
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Only one gate can be pending. The flag set here is cleared only in the 9091 branch of
     * onActivityResult, and it is kept across recreation through onSaveInstanceState.
     */
    private fun showProfilesGate(reason: ProfileGateReason) {
        if (profileGateShowing) {
            addDebugLog("showProfilesGateDialog already showing")
        } else {
            addDebugLog("showProfilesGate and wait for result")
            profileGateShowing = true
            ProfilesGateActivity.startProfilesGatesActivityForResult(
                this,
                reason,
                NetflixActivitySessionKeyGenerator.generate("showProfileGate")
            )
        }
    }

    /**
     * When the flow has no url, the fixed privacy address written below is used.
     */
    private fun openPrivacyPolicy(url: String?, profileId: Int) {
        ExternalLinkActivity.startActivity(
            this,
            url ?: "https://help.vendor.example/legal/privacy?headless=true&source=android",
            null,
            AppView.privacyPolicy,
            NetflixActivitySessionKeyGenerator.generate("privacyPolicy")
        )
    }

    /**
     * A dialog with one OK button and no action. ErrorMessages.formatMessage joins the message and
     * the error code into the text shown.
     */
    private fun showServerErrorDialog(
        title: String?,
        message: String?,
        errorCode: String?
    ) {
        val cta = getString(R.string.label_ok)
        displayServiceAgentDialog(
            title,
            ErrorMessages.formatMessage(applicationContext, message, errorCode),
            cta,
            null,
            null,
            null,
            false
        )
    }

    /**
     * First makes sure a login dialog is showing, either a new one or the existing one reset, so
     * the error dialog appears over it. Then it picks the title, message and buttons from the
     * status.
     */
    private fun showLoginError(errorStatus: Status, backPressFlow: LoginBackPressFlow) {

        dismissWelcomeDialog()

        launchLoginScreen(loginBackPressFlow = backPressFlow)

        // By default there is one OK button with no action. Some statuses replace it with an
        // action button and add a second button.
        var cta = getString(R.string.label_ok)
        val errorCode = ErrorMessages.getErrorCode(errorStatus.statusCode())
        val separator = TextConstants.MESSAGE_SEPARATOR

        var runnable: Runnable? = null
        var secondCta: String? = null
        val title: String
        val msg: String

        when (errorStatus) {
            // For example, INCORRECT_PASSWORD gets a reset-password button that opens login help
            // and a retry button as the second choice.
            CommonStatus.INCORRECT_PASSWORD -> {
                title = getString(R.string.error_incorrect_password_title)
                msg = ErrorMessages.formatResMessage(
                    applicationContext,
                    R.string.error_incorrect_password_message,
                    errorCode
                )
                cta = getString(R.string.error_cta_reset_password)
                runnable = Runnable {
                    openLoginHelp()
                }
                secondCta = getString(R.string.error_cta_retry)
            }
            CommonStatus.LOGIN_THROTTLED -> {
                title = getString(R.string.error_login_throttling_title)
                msg = ErrorMessages.formatResMessage(
                    applicationContext,
                    R.string.error_login_throttling_message,
                    errorCode
                )
            }
            CommonStatus.NOT_ELIGIBLE_FOR_GAMES -> {
                title = getString(R.string.error_not_eligible_games_title)
                msg = ErrorMessages.formatResMessage(
                    applicationContext,
                    R.string.error_not_eligible_games_message,
                    errorCode
                )
            }
            CommonStatus.APP_UPDATE_REQUIRED -> {
                title = getString(R.string.error_game_update_title)
                msg = ErrorMessages.formatResMessage(
                    applicationContext,
                    R.string.error_game_update_message,
                    errorCode
                )
                cta = getString(R.string.error_game_update_cta)
                runnable = Runnable {
                    openUpdateStore()
                }
            }
            CommonStatus.PASSWORD_REQUIRED -> {
                title = getString(R.string.label_password_required)
                msg = ErrorMessages.formatResMessage(
                    applicationContext,
                    R.string.description_password_required,
                    errorCode
                )
                cta = getString(R.string.error_cta_create_password)
                runnable = Runnable {
                    openLoginHelpPage()
                }
                secondCta = getString(R.string.error_cta_try_again)
            }
            else -> {
                // Statuses not matched above are split into network failures and unknown failures,
                // by the status code.
                if (errorStatus.statusCode().isNetworkError()) {
                    title = getString(R.string.error_no_network_title)
                    msg = ErrorMessages.formatResMessage(
                        applicationContext,
                        R.string.error_no_network_message,
                        errorCode
                    )
                } else {
                    title = getString(R.string.error_login_failure_unknown_title)
                    msg = ErrorMessages.formatResMessage(
                        applicationContext,
                        R.string.error_login_failure_unknown_message,
                        errorCode
                    )
                }
            }
        }

        // a message carried by the status replaces the default one
        val displayMessage = if (errorStatus.hasDisplayMessage()) errorStatus.displayMessage() else null
        // A non-blank display message on the status replaces only the message text, as that
        // message plus the separator plus the formatted error code; the title and buttons chosen
        // above stay. A blank or absent message keeps the message chosen from resources.
        val handledMsg = if (!displayMessage.isNullOrBlank()) {
            displayMessage + separator + getString(R.string.error_code, errorCode)
        } else {
            msg
        }

        displayServiceAgentDialog(
            title,
            handledMsg,
            cta,
            runnable,
            secondCta,
            null,
            false
        )
    }

    /**
     * Passes this app's own package name and the label "Update" to goPlayStore; the
     * APP_UPDATE_REQUIRED error button calls it.
     */
    private fun openUpdateStore() {
        val appPackageName: String = getPackageName()
        goPlayStore(appPackageName, "Update")
    }

    /**
     * Shows the login dialog, or resets it if one is already showing. Callers that pass no
     * arguments get no prefilled fields, no upsell source and LoginBackPressFlow.NONE.
     */
    internal fun launchLoginScreen(
        email: String? = null,
        pwd: String? = null,
        upsellSourceType: UpsellSourceType? = null,
        loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    ) {

        when (upsellSourceType) {
            // Only IN_GAME records a screen. It tracks inGameUi when a QoE session context with a
            // navigation tracker exists, and does nothing otherwise.
            UpsellSourceType.IN_GAME -> {
                // record that the login screen was opened from within the game
                QoeSession.getContext()?.navigation?.let { navTracker ->
                    NavigationTracker.trackScreen(navTracker, this, AppView.inGameUi)
                }
            }
            UpsellSourceType.MENU -> {
                // no op
            }
            null -> {
                // no op
            }
        }

        // When a dialog with this tag already exists, email, pwd and loginBackPressFlow are not
        // applied; only reset() is called. A fragment under this tag that is not a
        // LoginDialogFragment is left as it is.
        supportFragmentManager
            .findFragmentByTag("LoginFragment_TAG")
            .also {
                if (it == null) {
                    LoginDialogFragment
                        .newInstance(email, pwd, loginBackPressFlow)
                        .apply { isCancelable = false }
                        .show(supportFragmentManager, "LoginFragment_TAG")
                } else {
                    (it as? LoginDialogFragment)?.reset()
                }
            }
    }

    /**
     * Works the same way as launchLoginScreen. registerBackPressFlow and prepopulateEmail reach
     * only a newly created RegisterFragment; an existing one is just reset.
     */
    private fun showRegister(registerBackPressFlow: RegisterBackPressFlow, prepopulateEmail: String?) {
        dismissWelcomeDialog() // dismiss welcome dialog

        supportFragmentManager
            .findFragmentByTag("RegisterFragment_TAG")
            .also {
                if (it == null) {
                    RegisterFragment
                        .newInstance(registerBackPressFlow, prepopulateEmail)
                        .apply { isCancelable = false }
                        .show(supportFragmentManager, "RegisterFragment_TAG")
                } else {
                    (it as? RegisterFragment)?.reset()
                }
            }
    }

    private fun launchCopyUrl() {
        // Nothing is launched once the activity is finishing.
        if (!isFinishing) {
            val sessionKey = NetflixActivitySessionKeyGenerator.generate("showCopyUrl")
            // The intent carries the view model's copyLinkData, so the copy-link screen shows what
            // the view model holds at launch time.
            copyUrlLauncher.launch(
                SignUpCopyUrlActivity.startActivityIntent(
                    this,
                    false,
                    sessionKey,
                    viewModel.copyLinkData
                )
            )
        }
    }

    /**
     * errorEvent is null for a plain account-found screen and non-null when it comes from a server
     * error with a choice. If the dialog is already showing, the new event does not reach it.
     */
    private fun showAccountFoundDialog(errorEvent: SdkAuthViewModel.Event.ShowServerErrorWithChoice?) {
        if (supportFragmentManager.findFragmentByTag("AccountFoundDialogFragment_TAG") == null) {
            val dialog = AccountFoundDialogFragment.newInstance(errorEvent)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "AccountFoundDialogFragment_TAG")
        }
    }

    /**
     * Does nothing when no fragment has the tag, or when the tagged fragment is not a
     * KidsWelcomeDialogFragment; the same holds for the two dismiss helpers below.
     */
    private fun dismissWelcomeDialog() {
        addDebugLog("dismissWelcomeDialog")
        val welcomeDialog =
            supportFragmentManager.findFragmentByTag("WelcomeDialogFragment_TAG")
                as? KidsWelcomeDialogFragment
        welcomeDialog?.dismiss()
    }

    private fun dismissLoginDialog() {
        val loginDialog =
            supportFragmentManager.findFragmentByTag("LoginFragment_TAG")
                as? LoginDialogFragment
        loginDialog?.dismiss()
    }

    private fun dismissRegisterDialog() {
        val registerDialog =
            supportFragmentManager.findFragmentByTag("RegisterFragment_TAG")
                as? RegisterFragment
        registerDialog?.dismiss()
    }

    /**
     * Saves the flag that onCreate reads back, so a pending gate is not started a second time
     * after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SAVED_STATE_PROFILE_GATE_SHOWING, profileGateShowing)
    }

    // launch external link to Login Help
    private fun openLoginHelp() {
        ExternalLinkActivity.startActivity(
            this,
            "https://www.vendor.example/loginhelp?source=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
        )
    }

    /**
     * The primary button of the PASSWORD_REQUIRED error runs this.
     */
    private fun openLoginHelpPage() {
        ExternalLinkActivity.startActivity(
            this,
            "https://www.vendor.example/loginhelp?source=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
        )
    }

    /**
     * Shows a login-type error over the screen that event.destination names. A destination with no
     * branch here finishes the activity.
     */
    private fun showErrorDialog(event: SdkAuthViewModel.Event.ShowError) {
        val flow = event.destination
        val status = event.status
        addDebugLog("showErrorDialog and launch flow: $flow error: $status")

        when {
            flow is SdkAuthViewModel.AuthFlow.LOGIN -> {
                // Compared by identity. On the login flow, an update-required status shows no
                // dialog here; it hands off to sdkUiApi in a coroutine tied to this lifecycle. If
                // the client context or sdkUiApi is null, nothing happens.
                if (event.status === CommonStatus.APP_UPDATE_REQUIRED) {
                    Log.d("nf_SdkAuthActivity", "Starting onAppUpdateRequired workflow")
                    lifecycleScope.launch {
                        ClientContextHolder.getContext()?.sdkUiApi?.completeOnAppUpdateRequiredFlow()
                    }
                    return
                }

                showLoginError(event.status, flow.loginBackPressFlow)
            }

            flow is SdkAuthViewModel.AuthFlow.REGISTER -> {
                showRegister(flow.registerBackPressFlow, flow.prepopulateEmail)
                // showLoginError also opens or resets the login dialog with BACK_TO_DISMISS, so
                // the register and login dialogs both end up in the fragment manager.
                showLoginError(event.status, LoginBackPressFlow.BACK_TO_DISMISS)
            }

            flow == SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                dismissLoginDialog()
                // The account-found dialog is requested before showLoginError brings up the login
                // screen and the error dialog.
                showAccountFoundDialog(null)
                showLoginError(event.status, LoginBackPressFlow.BACK_TO_DISMISS)
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Shows server-supplied error text over the screen that the destination names. NONE shows only
     * the error dialog over what is already there, and any other destination finishes the
     * activity.
     */
    private fun showErrorDialog(event: SdkAuthViewModel.Event.ShowServerError) {
        val flow = event.destination
        val errorCode = event.errorCode
        addDebugLog("showErrorDialog and launch flow: $flow error: $errorCode")

        when {
            flow is SdkAuthViewModel.AuthFlow.LOGIN -> {
                // Login is shown first so the server error dialog appears over it.
                dismissWelcomeDialog()
                // The login screen is shown first so the server error dialog appears over it.
                launchLoginScreen(loginBackPressFlow = flow.loginBackPressFlow)
                showServerErrorDialog(event.title, event.message, event.errorCode)
            }

            flow is SdkAuthViewModel.AuthFlow.REGISTER -> {
                showRegister(flow.registerBackPressFlow, flow.prepopulateEmail)
                showServerErrorDialog(event.title, event.message, event.errorCode)
            }

            flow == SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> {
                showAccountFoundDialog(null)
                showServerErrorDialog(event.title, event.message, event.errorCode)
            }

            flow == SdkAuthViewModel.AuthFlow.NONE -> {
                showServerErrorDialog(event.title, event.message, event.errorCode)
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Only the REGISTER destination is handled. The event is passed to AccountFoundDialogFragment
     * so that dialog can show the choice; any other destination finishes the activity.
     */
    private fun showServerErrorDialogWithChoice(event: SdkAuthViewModel.Event.ShowServerErrorWithChoice) {
        val flow = event.destination
        val errorCode = event.errorCode
        addDebugLog("showServerErrorDialogWithChoice and launch flow: $flow error: $errorCode")
        when {
            flow is SdkAuthViewModel.AuthFlow.REGISTER -> {
                showRegister(flow.registerBackPressFlow, flow.prepopulateEmail)

                showAccountFoundDialog(event)
            }

            else -> {
                finish()
            }
        }
    }

    companion object {

        /**
         * Bundle key under which profileGateShowing is saved and restored.
         */
        const val SAVED_STATE_PROFILE_GATE_SHOWING = "SAVED_STATE_PROFILE_GATE_SHOWING"

        private fun addDebugLog(msg: String) {
            Log.d("nf_SdkAuthActivity", msg)
        }

        /**
         * Every start function sets FLAG_ACTIVITY_NEW_TASK, which Android needs when context is
         * not an Activity, together with FLAG_ACTIVITY_CLEAR_TOP. Each one attaches the session
         * key through NetflixActivity.addNetflixActivitySessionKey.
         */
        fun startSdkAuthActivity(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForProfileGate(
            context: Context,
            reason: ProfileGateReason,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The enum name is stored as the extra, and parseProfileGateReason reads it back with
            // valueOf.
            intent.putExtra("reason", reason.name)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellSignIn(
            context: Context,
            netflixActivitySessionKey: String,
            upsellSourceType: UpsellSourceType
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The source type is written as its enum name, and parseUpsellSignIn reads it back.
            intent.putExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_IN", upsellSourceType.name)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellRegister(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // A boolean extra; hasUpsellRegister reads it with false as the default.
            intent.putExtra("nf_SdkAuthActivity EXTRA_UPSELL_REGISTER", true)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForUpsellSignUp(
            context: Context,
            netflixActivitySessionKey: String,
            upsellSourceType: UpsellSourceType
        ) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // The source type is written as its enum name, and parseUpsellSignUp reads it back.
            intent.putExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_UP", upsellSourceType.name)
            context.startActivity(intent)
        }

        fun startSdkAuthActivityForConfirmTrial(context: Context, netflixActivitySessionKey: String) {
            val intent = Intent(context, SdkAuthActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            // A boolean extra; hasConfirmTrial reads it with false as the default.
            intent.putExtra("nf_SdkAuthActivity EXTRA_CONFIRM_TRIAL", true)
            context.startActivity(intent)
        }

        /**
         * Returns null when the "reason" extra is absent or is not the name of a ProfileGateReason
         * constant; for the second case the IllegalArgumentException from valueOf is caught.
         */
        private fun parseProfileGateReason(intent: Intent): ProfileGateReason? {
            var reason: ProfileGateReason? = null

            var reasonStr: String? = null
            intent.getStringExtra("reason")?.let { reasonStr = it }
            reasonStr?.let {
                try {
                    reason = ProfileGateReason.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    reason = null
                }
            }

            return reason
        }

        /**
         * Maps the extra back to an UpsellSourceType by name; an absent extra gives null.
         */
        private fun parseUpsellSignIn(intent: Intent): UpsellSourceType? {
            return intent.getStringExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_IN")?.let {
                UpsellSourceType.valueOf(it)
            }
        }

        private fun parseUpsellSignUp(intent: Intent): UpsellSourceType? {
            return intent.getStringExtra("nf_SdkAuthActivity EXTRA_UPSELL_SIGN_UP")?.let {
                UpsellSourceType.valueOf(it)
            }
        }

        /**
         * false when the extra is absent, as it is for every start function except
         * startSdkAuthActivityForUpsellRegister.
         */
        private fun hasUpsellRegister(intent: Intent): Boolean {
            return intent.getBooleanExtra("nf_SdkAuthActivity EXTRA_UPSELL_REGISTER", false)
        }

        private fun hasConfirmTrial(intent: Intent): Boolean {
            return intent.getBooleanExtra("nf_SdkAuthActivity EXTRA_CONFIRM_TRIAL", false)
        }

        /**
         * IN_GAME makes launchLoginScreen record the inGameUi screen; MENU records nothing.
         */
        enum class UpsellSourceType {
            IN_GAME,
            MENU
        }
    }
}
