/*
 * Shows the sign-in form as a dialog that takes an email or phone number and a password, checks
 * them locally, runs a parental gate and a reCAPTCHA request, and then passes the credentials to
 * the activity-scoped SdkAuthViewModel. The same view model sends back ShowError events and
 * country changes, which this fragment observes and turns into inline field errors and flag
 * updates. Text watchers show the country flag picker for phone-like input and clear inline errors
 * as the user edits. Arguments written by newInstance are read in onCreateView before
 * onViewCreated needs the back-press flow, and binding is only set between onCreateView and
 * onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.keyboard.KeyboardUtils
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as LoginClientSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.TouchTargetUtils
import com.netflix.mediaclient.util.StringValidator
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.NavigationHost
import com.netflix.mediaclient.ui.auth.dialCode
import com.netflix.mediaclient.ui.auth.id
import com.netflix.mediaclient.ui.auth.localized
import kotlinx.coroutines.launch

/**
 * Create instances through newInstance: onCreateView calls requireArguments, which throws when no
 * arguments bundle was attached.
 */
class LoginDialogFragment : NetflixDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; every method that uses binding!! must
     * run inside that window.
     */
    private var binding: LoginLayoutBinding? = null
    /**
     * Obtained from ViewModelProvider with the activity as owner, so any fragment that asks the
     * same activity gets this same instance; set in onCreateView before any listener or observer
     * reads it.
     */
    private lateinit var viewModel: SdkAuthViewModel

    private var emailInput: EditText? = null
    private var passwordInput: EditText? = null
    private var signInLabel: TextView? = null
    /**
     * True between onPause and onResume.
     */
    private var isPaused = false
    private var loadingView: ProgressBar? = null
    private var progressContainer: View? = null
    /**
     * Read from the arguments in onCreateView and copied into the email field in onViewCreated;
     * null leaves the field as inflated.
     */
    private var fillInEmail: String? = null
    private var fillInPwd: String? = null
    private var extraView: View? = null
    private var emailError: TextView? = null
    private var passwordError: TextView? = null
    /**
     * false is the masked state; togglePasswordVisibility flips it together with the field's
     * transformation method and the button label.
     */
    private var isPasswordVisible: Boolean = false
    private var showPasswordButton: NetflixTextButton? = null
    private var forgotPasswordButton: NetflixTextButton? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    private var createAccountButton: NetflixTextButton? = null
    /**
     * Set to the typed email only after both local checks pass, just before the parental gate
     * runs.
     */
    private var submittedEmail: String? = null

    /**
     * NONE marks the root screen: the back button is hidden and system back goes to the dialog's
     * default handling. Any other value sends both back paths through handleBack and the view
     * model.
     */
    private var backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE

    private var emailContainer: View? = null
    private var passwordContainer: View? = null

    /**
     * Set together by selectCountry and both sent in LoginParams; formattedCountryCode stays null
     * when the id has no match in viewModel.countries.
     */
    private var selectedCountryId: String? = null
    private var formattedCountryCode: String? = null

    /**
     * Created in onViewCreated from the activity; viewModel.login is only called from inside its
     * reCAPTCHA callback.
     */
    private var recaptchaManager: RecaptchaManager?=null

    // Utility class to fix an error screen reader reads
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {
        /**
         * Lets the default implementation fill the node first and then overwrites text and hint,
         * so a screen reader reads the error message as the field's text and the field label as
         * its hint.
         */
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    /**
     * Starts login view tracking, inflates the layout, reads the arguments and wires the view
     * model observers; backPressFlow must be read here because onViewCreated uses it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NavigationHost.instance.host?.tracker?.start(activity as NetflixActivity, AppView.login)
        endNavigateSession()
        binding = LoginLayoutBinding.bind(
            inflater.inflate(R.layout.login_layout, container, false)
        )

        fillInEmail = fillInEmailArg(requireArguments())
        fillInPwd = fillInPwdArg(requireArguments())
        backPressFlow = backPressFlowArg(requireArguments())
        // A transparent window background means only the layout's own drawing is visible behind
        // the content, with no default dialog frame.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // With no activity there is no owner for the view model, so the view is returned before
        // any observer is registered.
        val activity = activity ?: return binding!!.root

        viewModel = ViewModelProvider(
            activity,
            SdkAuthViewModelFactory(activity)
        )[SdkAuthViewModel::class.java]

        // repeatOnLifecycle runs the collector only while the fragment is at least STARTED and
        // starts it again each time the fragment comes back to that state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { pendingEvent ->
                    if (pendingEvent is SdkAuthViewModel.Event.ShowError) {
                        // Only three statuses map to inline errors; for example INCORRECT_PASSWORD
                        // becomes ERROR_INCORRECT_PASSWORD, which marks the password field. Any
                        // other status shows nothing inline but is still logged below.
                        when (pendingEvent.status) {
                            CommonStatus.ACCOUNT_NOT_FOUND -> showError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
                            CommonStatus.INCORRECT_PASSWORD -> showError(StatusCode.ERROR_INCORRECT_PASSWORD)
                            CommonStatus.PHONE_ACCOUNT_NOT_FOUND -> showError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
                            else -> null
                        }
                        // Each ShowError is logged as a failed password sign-in, with the status
                        // code's name and its numeric value as a string, whether or not it was
                        // mapped to an inline error.
                        Logger.logEvent(
                            SignedInFailedWithErrors(
                                ErrorDetails(
                                    pendingEvent.status.statusCode.name,
                                    pendingEvent.status.statusCode.value.toString(),
                                    true,
                                    null,
                                    null
                                ),
                                AuthType.password
                            )
                        )
                    }
                }
            }
        }

        // Keep local country ID in sync with the ViewModel.
        viewModel.currentCountryCode.observe(this) { country ->
            if (country != null) {
                // A non-null country from the view model updates the local id, the formatted code
                // and the flag; null keeps the last selection.
                selectCountry(country.id)
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthPercent(this, 90, 740)
        val backButton = binding!!.loginContent.backButton

        // The on-screen back button exists only for non-root flows and takes the same handleBack
        // path as system back does below.
        if (backPressFlow != LoginBackPressFlow.NONE) {
            backButton.visibility = View.VISIBLE
            backButton.setOnClickListener { handleBack() }
        } else {
            backButton.visibility = View.GONE
        }

        emailInput = binding!!.loginContent.emailInput
        passwordInput = binding!!.loginContent.passwordInput

        // Prefilled values are set before the text watchers are added further down, so they don't
        // clear errors or toggle the flag picker and show-password button.
        fillInEmail?.let {
            emailInput!!.setText(it)
        }
        fillInPwd?.let {
            passwordInput!!.setText(it)
        }
        emailContainer = binding!!.loginContent.emailContainer
        passwordContainer = binding!!.loginContent.passwordContainer

        // Both field icons are passed to TouchTargetUtils with the accessibility minimum button
        // size.
        val minSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        TouchTargetUtils.expandTouchTarget(
            binding!!.loginContent.emailIcon,
            binding!!.loginContent.emailInput,
            minSize
        )
        TouchTargetUtils.expandTouchTarget(
            binding!!.loginContent.passwordIcon,
            binding!!.loginContent.passwordInput,
            minSize
        )

        forgotPasswordButton = binding!!.loginContent.forgotPasswordButton
        progressContainer = binding!!.progressContainer
        loadingView = binding!!.root.findViewById(R.id.loading_view)
        signInLabel = binding!!.signInLabel
        showPasswordButton = binding!!.loginContent.showPasswordButton
        passwordError = binding!!.loginContent.passwordError
        emailError = binding!!.loginContent.emailError
        recaptchaDisclaimer = binding!!.loginContent.recaptchaDisclaimer
        createAccountButton = binding!!.loginContent.createAccountButton
        countryFlagPicker = binding!!.loginContent.countryFlagPicker

        // Set up click listener for country flag picker
        countryFlagPicker?.setOnClickListener {
            showCountrySelector()
        }

        // Email gets focus at startup, and each container's selected state mirrors its field's
        // focus so the container can style itself from that state.
        emailInput?.requestFocus()
        emailContainer?.isSelected = emailInput?.hasFocus() ?: false

        emailInput?.setOnFocusChangeListener { _, hasFocus ->
            emailContainer?.isSelected = hasFocus
        }

        passwordContainer?.isSelected = passwordInput?.hasFocus() ?: false

        // Reads the field's current focus instead of the hasFocus parameter; both give the same
        // value.
        passwordInput?.setOnFocusChangeListener { _, _ ->
            passwordContainer?.isSelected = passwordInput?.hasFocus() ?: false
        }

        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit clears a shown email error and restores the normal background before the
            // phone check runs.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // hide error displays if there was any
                emailError?.visibility = View.GONE
                emailContainer?.setBackgroundResource(R.drawable.login_input_background)

                val inputText = s.toString()
                // Matches only digits, '+', parentheses, '.', '-' and spaces. For example "+1"
                // matches and has length 2, so the picker is shown; "5" is too short and "a5"
                // fails the pattern, so both hide it.
                val phonePattern = "^[\\d+().\\- ]+$"
                if (inputText.matches(Regex(phonePattern)) && inputText.length > 1) {
                    // When the app locale gives no country code nothing is selected, but the
                    // picker is still shown for phone-like input.
                    if (viewModel.currentCountryCode.value == null) context?.let {
                        // The app locale's country is applied only while the user has chosen no
                        // country; a chosen country is never replaced.
                        viewModel.getCurrentAppLocale(it).countryCode?.also { countryId ->
                            selectCountry(countryId)
                        }
                    }
                    countryFlagPicker?.visibility = View.VISIBLE
                } else {
                    countryFlagPicker?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Add an OnEditorActionListener to the password EditText object
        passwordInput?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Key-up events return false and are not consumed. Sign-in runs only for a key-down
            // event carrying a login action. An action delivered with a null KeyEvent matches
            // neither branch and returns false.
            override fun onEditorAction(
                textView: TextView, actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                Log.v(TAG, "Editor action: $actionId, keyEvent: $keyEvent")
                if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP) {
                    Log.v(TAG, "ACTION_UP detected")
                    return false
                } else if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN &&
                    isLoginAction(actionId)
                ) {
                    Log.v(TAG, "Logging in")
                    signIn()
                    return true
                } else {
                    Log.v(TAG, "Doing nothing")
                }
                return false
            }

            // Accepts the app's own ime_action_login value, IME_NULL (reported for an Enter key
            // event) or IME_ACTION_DONE.
            private fun isLoginAction(actionId: Int): Boolean {
                return (actionId == resources.getInteger(R.integer.ime_action_login)
                        || actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_DONE)
            }
        })

        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // A shown error stays while the field holds 1 to 3 characters; it is cleared when the
            // field is emptied or reaches MIN_PASSWORD_CHARS. For example typing "abc" keeps it,
            // "abcd" clears it, and deleting back to "" also clears it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val passwordLength = passwordInput?.text?.length ?: 0

                if (
                    ((passwordInput == null) || (passwordLength != 0)) &&
                    passwordLength < MIN_PASSWORD_CHARS
                ) {
                    // no changes to state, error already shown because password was invalid
                } else {
                    // clear error from display state
                    passwordError?.visibility = View.GONE
                    passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
                }
                // The show/hide button only appears while the field has text.
                if (passwordInput?.text.toString().isNotEmpty()) {
                    showPasswordButton?.visibility = View.VISIBLE
                } else {
                    showPasswordButton?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        showPasswordButton?.setOnClickListener {
            togglePasswordVisibility()
        }

        binding!!.loginContent.signInButton.setOnClickListener {
            onSignInClicked()
        }

        binding!!.loginContent.forgotPasswordButton.setOnClickListener {
            showResetPasswordGate()
        }

        binding!!.loginContent.needHelpButton.setOnClickListener {
            showHelpGate()
        }

        // The reCAPTCHA disclaimer is shown only when a manager exists and reports that it can run
        // reCAPTCHA.
        recaptchaManager = activity?.let { RecaptchaManager(it) }
        recaptchaDisclaimer?.apply {
            visibility =
                if (recaptchaManager != null && recaptchaManager!!.canDoRecaptcha()) View.VISIBLE
                else View.GONE

            // The disclaimer gets a callback that collapses the form through hideLoginForm.
            setupRecaptchaListener(parentFragmentManager) {
                hideLoginForm()
            }
        }

        createAccountButton?.setOnClickListener {
            showCreateAccount()
        }

        // With registration on, the guideline moves to 54% so the sign-up area gets the rest of
        // the layout; with it off, 1.0 gives the login content the full extent.
        if (viewModel.enableRegistrationInLoginFlow) {
            binding!!.loginContent.signUpContainer.visibility = View.VISIBLE
            binding!!.loginContent.signUpText.visibility = View.VISIBLE
            binding!!.loginContent.getStartedButton.visibility = View.VISIBLE
            binding!!.loginContent.signUpGroup?.visibility = View.VISIBLE
            binding!!.loginContent.signUpContainer.visibility = View.VISIBLE

            binding!!.loginContent.guideline?.setGuidelinePercent(0.54f)

        } else {
            // Hide signup when flag is disabled
            binding!!.loginContent.signUpContainer.visibility = View.GONE
            binding!!.loginContent.signUpText.visibility = View.GONE
            binding!!.loginContent.getStartedButton.visibility = View.GONE
            binding!!.loginContent.signUpGroup?.visibility = View.GONE

            // Let the container fill the screen
            binding!!.loginContent.guideline?.setGuidelinePercent(1.0f)
        }

        binding!!.loginContent.getStartedButton.setOnClickListener {
            onGetStartedClicked()
        }
        // On the root screen (NONE) the dialog handles back itself;
        // otherwise the back press is handed to the ViewModel flow.
        val d = requireDialog()
        // The callback is registered with this fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        if (d is ComponentDialog) {
            d.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (backPressFlow != LoginBackPressFlow.NONE) {
                            handleBack()
                        } else {
                            // Disabling the callback before dispatching again makes the dispatcher
                            // skip it and use the dialog's default back handling; without this the
                            // dispatch would re-enter this callback again and again. It stays
                            // disabled afterwards.
                            isEnabled = false
                            (requireDialog() as ComponentDialog)
                                .onBackPressedDispatcher
                                .onBackPressed()
                        }
                    }
                }
            )
        }

    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.i(TAG, "Login is paused$isPaused")
    }

    /**
     * Focus returns to the email field on every resume, even if the password field had focus
     * before the pause.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        emailInput?.requestFocus()
    }

    /**
     * Clears binding so the view hierarchy is not retained, and stops the login view tracking
     * started in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        NavigationHost.instance.host?.tracker?.stop(activity as NetflixActivity, AppView.login)
    }

    /**
     * Turns off the loading state so the form can be used again after a request finishes.
     */
    fun reset() {
        setLoading(false)
    }

    /**
     * Matches ids ignoring case, so "us" finds a country whose id is "US". The id is stored even
     * when the countries list has not loaded or has no match; in that case formattedCountryCode
     * becomes null and the flag is still updated.
     */
    private fun selectCountry(countryId: String) {
        selectedCountryId = countryId

        // Resolve formatted country code (+XX) from the country list so submit can send it.
        formattedCountryCode = viewModel.countries.value
            ?.firstOrNull { it.id.equals(countryId, ignoreCase = true) }
            ?.let { country ->
                PhoneCode(
                    country.id,
                    country.dialCode ?: "",
                    country.localized?.value ?: ""
                ).formattedCountryCode
            }

        countryFlagPicker?.updateFlag(countryId)
    }

    /**
     * While loading, the sign-in, get-started and forgot-password buttons are disabled and the
     * progress views are shown; passing false reverses each of these.
     */
    private fun setLoading(loading: Boolean) {
        binding!!.loginContent.signInButton.isEnabled = !loading
        binding!!.loginContent.getStartedButton.isEnabled = !loading
        forgotPasswordButton?.isEnabled = !loading
        progressContainer?.visibility = if (loading) View.VISIBLE else View.GONE
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Each handled code shows the inline message and error background, replaces the field's
     * accessibility delegate and moves focus to that field. Unhandled codes are only logged.
     */
    private fun showError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL, StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION, StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_email_inline)

                // Fix screen reader's confusing error readout for TextInputEditText object
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_email_inline),
                    resources.getString(R.string.login_email_or_phone_label)
                )

                emailInput?.requestFocus()
            }

            // Phone failures reuse the email field's error slot, because that one field takes
            // either an email or a phone number.
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER, StatusCode.ERROR_UNRECOGNIZED_PHONE -> {
                emailError?.visibility = View.VISIBLE
                emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailError?.setText(R.string.error_account_not_found_phone_inline)

                // Fix screen reader's confusing error readout for TextInputEditText object
                emailInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    resources.getString(R.string.error_account_not_found_phone_inline),
                    resources.getString(R.string.login_email_or_phone_label)
                )
                emailInput?.requestFocus()
            }

            StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.error_incorrect_password_inline)

                // Fix screen reader's confusing error readout for TextInputEditText object
                passwordInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    (resources.getString(R.string.error_incorrect_password_inline)),
                    resources.getString(R.string.login_password_label)
                )
                passwordInput?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordError?.visibility = View.VISIBLE
                passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordError?.setText(R.string.error_incorrect_password_inline)

                // Fix screen reader's confusing error readout for TextInputEditText object
                passwordInput?.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                    (resources.getString(R.string.label_no_password_inline_error)),
                    resources.getString(R.string.login_password_label)
                )
                passwordInput?.requestFocus()
            }

            else -> {
                Log.i(TAG, "Unhandled Status code: ${statusCode.name}")
            }
        }
    }

    /**
     * Logs a back navigation, lets the view model route according to the current flow and then
     * dismisses; the view model is called while the fragment is still attached.
     */
    private fun handleBack() {
        Logger.startSession(
            Navigate(AppView.backButton, AppView.login, null, null)
        )
        viewModel.handleLoginBack(backPressFlow)
        dismiss()
    }

    /**
     * Starting and ending the Navigate session right away records the tap as a single event.
     */
    private fun onSignInClicked() {
        val l1 =
            Logger.startSession(Navigate(AppView.signInButton, AppView.login, null, null))
        Logger.endSession(l1)

        val passwordLength = passwordInput?.text.toString().length

        // A short password gets the inline error and a screen-reader hint here, and signIn then
        // runs its own checks on the same text.
        if (passwordLength < MIN_PASSWORD_CHARS) {
            // Show the inline password error
            passwordError?.visibility = View.VISIBLE
            passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
            // Focus is requested on the password container, not on the input itself.
            passwordContainer?.requestFocus()
            passwordInput?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.hintText = resources.getString(R.string.label_password_inline_error)
                }
            }
        }

        signIn()
    }

    /**
     * openLoginHelp is the action handed to PlayerGateDialog for the RESET_PASSWORD location.
     */
    private fun showResetPasswordGate() {
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.RESET_PASSWORD) {
            openLoginHelp()
        }
    }

    /**
     * Opens LOGIN_HELP_URL in ExternalLinkActivity, tagged with the help view and a newly
     * generated session key.
     */
    private fun openLoginHelp() {
        ExternalLinkActivity.startActivity(
            requireActivity(),
            LOGIN_HELP_URL,
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
        )
    }

    /**
     * openHelpPage is the action handed to PlayerGateDialog for the SDK_HELP_PAGE location.
     */
    private fun showHelpGate() {
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.SDK_HELP_PAGE) {
            openHelpPage()
        }
    }

    private fun openHelpPage() {
        ExternalLinkActivity.startActivity(
            requireActivity(),
            "https://www.vendor.example/help?appsource=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }



    /**
     * A null transformation method shows plain text, and PasswordTransformationMethod masks it
     * again. Changing the method resets the cursor, so each branch moves it back to the end of the
     * text.
     */
    private fun togglePasswordVisibility() {
        if (!isPasswordVisible) {
            // Show password
            passwordInput?.transformationMethod = null
            // Move cursor to the end of the input field
            passwordInput?.setSelection(passwordInput?.text?.length ?: 0)
            showPasswordButton?.text = getString(R.string.login_password_hide_label)

            isPasswordVisible = true
        } else {
            // Hide password
            passwordInput?.transformationMethod = PasswordTransformationMethod()
            // Move cursor to the end of the input field
            passwordInput?.setSelection(passwordInput?.text?.length ?: 0)
            showPasswordButton?.text = getString(R.string.login_password_show_label)
            isPasswordVisible = false
        }
    }

    /**
     * Undoes hideLoginForm: shows the fields and sign-in button again, shows the sign-up views
     * only when registration is enabled and hides the create-account button. The learn-more
     * callback is set again so the form can be collapsed once more.
     */
    private fun showCreateAccount() {
        emailContainer?.visibility = View.VISIBLE
        passwordContainer?.visibility = View.VISIBLE
        binding!!.loginContent.signInButton.visibility = View.VISIBLE

        binding!!.loginContent.signUpContainer.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.loginContent.signUpText.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
        binding!!.loginContent.getStartedButton.visibility = if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE

        forgotPasswordButton?.visibility = View.VISIBLE

        binding!!.loginContent.signUpGroup?.visibility = View.VISIBLE
        if (viewModel.enableRegistrationInLoginFlow) {
            binding!!.loginContent.guideline?.setGuidelinePercent(0.54f)
        }
        createAccountButton?.visibility = View.GONE
        recaptchaDisclaimer?.setupLearnMore(parentFragmentManager) {
            hideLoginForm()
        }
    }

    /**
     * Collapses the form to just the create-account button, which calls showCreateAccount to bring
     * it back. Shown errors are hidden, the guideline goes to 1.0 and the soft keyboard is closed.
     */
    private fun hideLoginForm() {
        emailContainer?.visibility = View.GONE
        passwordContainer?.visibility = View.GONE
        binding!!.loginContent.signInButton.visibility = View.GONE
        binding!!.loginContent.signUpContainer.visibility = View.GONE
        binding!!.loginContent.signUpText.visibility = View.GONE
        binding!!.loginContent.getStartedButton.visibility = View.GONE

        forgotPasswordButton?.visibility = View.GONE
        emailError?.visibility = View.GONE
        passwordError?.visibility = View.GONE

        createAccountButton?.visibility = View.VISIBLE
        binding!!.loginContent.signUpGroup?.visibility = View.GONE

        binding!!.loginContent.guideline?.setGuidelinePercent(1.0f)

        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token, or a new View when nothing in the activity has
        // focus.
        val view = this.activity?.currentFocus ?: View(context)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The tag lookup stops repeated taps from stacking a second selector. The starting country is
     * the view model's current one, or else the app locale's country.
     */
    private fun showCountrySelector() {
        val ctx = activity ?: return
        val fm = ctx.supportFragmentManager

        if (fm.findFragmentByTag("CountrySelectorTakeoverDialogFragment") != null) return

        val currentCountryId = viewModel.currentCountryCode.value?.id ?: viewModel.getCurrentAppLocale(ctx).countryCode

        CountrySelectorTakeoverDialogFragment
            .newInstance(currentCountryId)
            .show(fm, "CountrySelectorTakeoverDialogFragment")
    }

    /**
     * dismiss() commits its transaction asynchronously, so binding is still set when the typed
     * email is read after it; an empty field passes an empty string.
     */
    private fun onGetStartedClicked() {
        val l1 = Logger.startSession(Navigate(AppView.getStartedButton, AppView.login, null, null))
        Logger.endSession(l1)
        dismiss()
        viewModel.handleTrial(binding!!.loginContent.emailInput.text?.toString())
    }

    /**
     * Both checks always run, so both errors can show at once. Email is checked second, so when
     * both fail, focus goes to the email field. For example an empty email with password "ab"
     * shows the password dialog and the email error, and focuses the email field.
     */
    private fun signIn() {
        var firstInvalidInput: View? = null
        var wasError = false
        emailInput?.error = null
        passwordInput?.error = null

        val email = emailInput?.text.toString()
        val password: String = passwordInput?.text.toString()

        // An invalid password also opens a service-agent dialog whose main action opens login help
        // and whose second action is a try-again label.
        if (isInvalidPassword(password)) {
            passwordError?.setText(R.string.label_password_inline_error)
            firstInvalidInput = passwordInput
            passwordInput?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            wasError = true

            val titleApiError = getString(R.string.label_password_required)
            val titleBodyError = getString(R.string.description_password_required_to_play)

            val actionError = getString(R.string.error_cta_create_password)
            val messageActionClickListenerError =
                Runnable {
                    openLoginHelp()
                }
            val secondaryActionError: String = getString(R.string.error_cta_try_again)
            (requireActivity() as SdkBaseActivity).displayServiceAgentDialog(
                titleApiError,
                titleBodyError,
                actionError,
                messageActionClickListenerError,
                secondaryActionError,
                null,
                false
            )
        }
        if (isInvalidEmail(email)) {
            emailError?.setText(R.string.invalid_email)
            emailError?.visibility = View.VISIBLE
            firstInvalidInput = emailInput
            wasError = true
        }

        if (wasError) {
            Log.d(TAG, "There was an error - skipping login and showing error msg")
            firstInvalidInput?.requestFocus()
        } else {
            // On success the email is recorded and the actual sign-in is deferred to the SIGN_IN
            // parental-gate action.
            submittedEmail = email
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.SIGN_IN) {
                signInAfterParentalGate(email, password)
            }
        }
    }

    /**
     * Updates the label, hides the keyboard and enters the loading state, then requests reCAPTCHA.
     * The login is only sent from the callback, which passes the result's response time, token and
     * error along with the credentials and the selected country.
     */
    private fun signInAfterParentalGate(email: String, password: String) {
        signInLabel?.setText(R.string.login_progress_signing_in)
        passwordInput?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        setLoading(true)

        Log.d(TAG, "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha())
        recaptchaManager?.getRecaptcha(
            object : RecaptchaManager.RecaptchaResponseCallback {
                override fun onRecaptchaResponse(result: RecaptchaManager.RecaptchaResponse) {
                    viewModel.login(
                        loginParams = LoginParams.NativeLoginParams(
                            email,
                            password,
                            formattedCountryCode,
                            selectedCountryId,
                            false,
                            // response time
                            result.responseTime,
                            // response token
                            result.token,
                            // error
                            result.error,
                            LoginClientSize.SIZE_320
                        )
                    )
                    (activity as? NetflixActivity)?.let {
                        // After the login request is handed to the view model, login view tracking
                        // is stopped, but only if the activity is a NetflixActivity.
                        NavigationHost.instance.host?.tracker?.stop(
                            it,
                            AppView.login
                        )
                    }
                }
            }
        )
    }

    private fun isInvalidEmail(email: String): Boolean {
        return StringValidator.isInvalid(email)
    }

    /**
     * Invalid when StringValidator rejects it or it has fewer than MIN_PASSWORD_CHARS characters;
     * "abc" fails on length, while "abcd" passes if the validator accepts it.
     */
    private fun isInvalidPassword(password: String): Boolean {
        return (
                StringValidator.isInvalid(password) ||
                        password.length < MIN_PASSWORD_CHARS)
    }

    companion object {
        const val TAG = "LoginFragment_TAG"
        /**
         * Argument keys are prefixed with TAG so they stay distinct from other keys in the same
         * bundle.
         */
        private const val ARG_KEY_FILL_IN_EMAIL = "${TAG}ARG_KEY_FILL_IN_EMAIL"
        private const val ARG_KEY_FILL_IN_PWD = "${TAG}ARG_KEY_FILL_IN_PWD"
        private const val ARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"
        /**
         * The same limit drives the inline-error watcher, the sign-in button check and
         * isInvalidPassword.
         */
        const val MIN_PASSWORD_CHARS = 4

        const val LOGIN_HELP_URL = "https://www.vendor.example/loginhelp?appsource=android"

        /**
         * The flow is stored by its enum name, and null fill-in values are stored as null strings,
         * so the readers below return null for them.
         */
        fun newInstance(
            fillInEmail: String? = null,
            fillInPwd: String? = null,
            backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
        ): LoginDialogFragment {
            val fragment = LoginDialogFragment()
            val args = Bundle()
            args.putString(ARG_KEY_FILL_IN_EMAIL, fillInEmail)
            args.putString(ARG_KEY_FILL_IN_PWD, fillInPwd)
            args.putString(ARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
            fragment.arguments = args
            return fragment
        }

        private fun fillInEmailArg(args: Bundle): String? {
            return args.getString(ARG_KEY_FILL_IN_EMAIL)
        }

        private fun fillInPwdArg(args: Bundle): String? {
            return args.getString(ARG_KEY_FILL_IN_PWD)
        }

        private fun backPressFlowArg(args: Bundle): LoginBackPressFlow {
            // The NONE default applies only when the key is missing or holds null; valueOf throws
            // for any name that is not a LoginBackPressFlow constant.
            val backPressFlow = args.getString(ARG_KEY_BACK_PRESS_FLOW, LoginBackPressFlow.NONE.name)
            return LoginBackPressFlow.valueOf(backPressFlow)
        }
    }
}
