/*
 * Shows a registration dialog that collects an email, a password and server-configured consent
 * checkboxes, then submits them through the shared SdkAuthViewModel. onCreateView reads the
 * arguments, binds the layout, gets the activity-scoped view model and starts collecting its error
 * events. onViewCreated then observes the registration configuration, and each emission runs
 * setupViews to cache the views, wire the listeners and fill in the server text. Text watchers,
 * checkbox listeners and onResume all lead to updateSubmitButton, which enables submit only when
 * both fields are non-blank and every required consent is checked. submit validates locally,
 * switches to the loading state and calls register with the flow id. Server errors come back as
 * ShowError events, which handleInlineErrors and handleStatusError turn into inline field errors.
 */
package com.netflix.mediaclient.ui.auth.register

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_NULL
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.savedstate.SavedStateRegistryOwner
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.keyboard.KeyboardUtils
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.RegisterBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.AccessibilityUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConsentItemBinding
import com.netflix.nfgsdk.databinding.RegisterLayoutBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance as NGPConsentInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import kotlinx.coroutines.launch

/**
 * Create instances through newInstance, because onCreateView reads the arguments with !! and
 * throws if they were never set.
 */
class RegisterFragment : NetflixDialogFragment() {

    /**
     * Obtained with the activity as the ViewModelProvider owner, so it is shared with other
     * fragments of the same activity. It is assigned in onCreateView, before onViewCreated and
     * onResume use it.
     */
    private lateinit var viewModel: SdkAuthViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView. Every method that uses binding!! must run
     * between those two calls.
     */
    private var binding: RegisterLayoutBinding? = null
    /**
     * The configuration last passed to setupViews; submit reads the signup flow id from it.
     */
    private var registrationData: NgpRegistrationConfigurationMutation.Data? = null

    /**
     * Cached by setupViews and null until the first configuration arrives, so the safe calls on
     * them do nothing before then.
     */
    private var emailInput: EditText? = null
    private var passwordInput: EditText? = null

    private var emailContainer: View? = null
    private var passwordContainer: View? = null
    private var loadingContainer: View? = null
    private var formContainer: View? = null
    private var emailError: TextView? = null
    private var passwordError: TextView? = null
    private var togglePasswordButton: NetflixTextButton? = null
    private var progressText: TextView? = null

    private var email: String? = null
    private var isPaused = false
    /**
     * False means the password is masked; togglePasswordVisibility flips it together with the
     * transformation method.
     */
    private var passwordShown = false

    /**
     * Set only by onCountryCodeChanged, from the view model's current country.
     */
    private var countryCode: String? = null
    private var formattedCountryCode: String? = null

    /**
     * Set in setupViews from whether the server sent a title or subtitle, and used to show or hide
     * those views.
     */
    private var hasTitle: Boolean = false
    private var hasSubtitle: Boolean = false
    private var loadingIndicator: ProgressBar? = null
    private var recaptchaManager: RecaptchaManager? = null
    private var countryFlagPicker: CountryFlagPicker? = null

    /**
     * True while a registration request is in flight; the back-press callback ignores presses
     * while it is set.
     */
    private var isLoading = false

    /**
     * The consents whose required flag is set. When the list is empty, all{} returns true, so the
     * consents place no condition on submitting.
     */
    private var requiredFields: List<ModeFields.Consent> = emptyList()
    /**
     * Maps each consent id to its checked state. It is seeded from the server defaults in
     * setupViews and updated by onCheckboxChanged, and every entry, required or not, is sent with
     * register.
     */
    private val checkboxStates = mutableMapOf<String, Boolean>()

    private var backPressFlow: RegisterBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val prepopulateEmail = arguments?.getString(RegisterFragment_TAGARG_KEY_PREPOPULATE_EMAIL)
        // Falls back to BACK_TO_LOGIN only when the key is absent; a null arguments bundle throws
        // here.
        backPressFlow = readBackPressFlow(arguments!!)
        QoeApi.instance?.navigationTracker?.startView(activity as NetflixActivity, AppView.registration)
        endNavigateSession()
        binding = RegisterLayoutBinding.bind(inflater.inflate(R.layout.register_layout, container, false))
        // Prepopulate email if provided
        if (!prepopulateEmail.isNullOrBlank()) {
            // Moves focus to the password field, since the email is already filled in.
            binding?.form?.emailInput?.setTextKeepState(prepopulateEmail)
            binding?.form?.passwordInput?.requestFocus()
        }
        // A colour value of 0 is fully transparent, so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity as SavedStateRegistryOwner)
        viewModel = ViewModelProvider(activity, factory)[SdkAuthViewModel::class.java]
        // repeatOnLifecycle collects only while the fragment is at least STARTED, cancels the
        // collection on stop and restarts it on the next start. Events other than ShowError are
        // ignored here.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { event ->
                    if (event is SdkAuthViewModel.Event.ShowError) {
                        handleInlineErrors(event)
                    }
                }
            }
        }
        // Observed with the fragment itself as owner rather than viewLifecycleOwner, so the
        // observer stays until the fragment is destroyed.
        viewModel.currentCountryCode.observe(this, ::onCountryCodeChanged)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new configuration runs setupViews again, which rebuilds the consent list and
        // replaces the hints and titles.
        viewModel.registrationConfig.observe(viewLifecycleOwner) { setupViews(it) }
        val dialog = requireDialog() as ComponentDialog
        // Tied to the fragment's lifecycle and always enabled. While a request is loading, the
        // press is consumed and nothing happens.
        dialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, " BackPressedCallback ")
                if (!isLoading) {
                    viewModel.handleRegisterBack(backPressFlow)
                    dismiss()
                }
            }
        })
        setWidthPercent(90, 740)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.d("RegisterFragment_TAG", StringBuilder().apply {
                append("Login is paused")
                append(true)
            }.toString())
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        emailInput?.requestFocus()
        // Reapplies the transparent window background and recomputes whether submit is enabled,
        // since the field or checkbox state may have changed while paused.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        updateSubmitButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        QoeApi.instance?.navigationTracker?.endView(activity as NetflixActivity, AppView.registration)
    }

    /**
     * Hides the progress text and shows the form again; submit also calls it when no flow id is
     * available.
     */
    fun reset() {
        progressText?.visibility = View.GONE
        setLoading(false)
    }

    private fun setupViews(data: NgpRegistrationConfigurationMutation.Data?) {
        registrationData = data

        // Any null link in this chain leaves flow null, so the hints, titles, notes, link and
        // consents keep the layout defaults or are hidden. A null data value throws here.
        val flow =
            data!!.registrationConfiguration?.signupFlowState?.mode?.modeFields?.registration

        emailInput = binding!!.form.emailInput
        passwordInput = binding!!.form.passwordInput
        emailContainer = binding!!.form.emailContainer
        passwordContainer = binding!!.form.passwordContainer
        // Sets accessibility touch target
        val w = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        AccessibilityUtils.ensureMinTouchTarget(binding!!.form.emailInputLayout, binding!!.form.emailInput, w)
        AccessibilityUtils.ensureMinTouchTarget(binding!!.form.passwordInputLayout, binding!!.form.passwordInput, w)
        binding!!.form.root.apply {
            minWidth = resources.getDimensionPixelOffset(R.dimen.welcome_login_dialog_width)
        }
        formContainer = binding!!.form.root
        loadingContainer = binding!!.loadingContainer
        loadingIndicator = binding!!.root.findViewById(R.id.loading_view)
        progressText = binding!!.progressText
        togglePasswordButton = binding!!.form.passwordToggle
        passwordError = binding!!.form.passwordError
        emailError = binding!!.form.emailError
        countryFlagPicker = binding!!.form.countryFlagPicker
        countryFlagPicker?.setOnClickListener(::showCountrySelector)
        emailInput?.requestFocus()
        // The container's selected state mirrors focus, so its background can show which field is
        // active.
        emailContainer?.isSelected = emailInput?.hasFocus() == true
        emailInput?.setOnFocusChangeListener(::onEmailFocusChanged)
        // Only set email hint from server if present
        flow?.emailField?.inputFields?.hint?.text
            ?.let { binding!!.form.emailInputLayout.setHint(it) }
        // Only set password hint from server if present
        flow?.passwordField?.inputFields?.hint?.text
            ?.let { binding!!.form.passwordInputLayout.hint = it }

        passwordContainer?.isSelected = passwordInput?.hasFocus() == true
        passwordInput?.setOnFocusChangeListener(::onPasswordFocusChanged)
        emailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // A valid email clears a visible error, but an invalid one never shows an error here.
            // Errors appear only from submit or from server events.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (isValidEmail(
                        emailInput?.text.toString()
                    )
                ) {
                    // If there's no error, remove error view
                    emailError?.visibility = View.GONE
                    emailContainer?.setBackgroundResource(R.drawable.login_input_background)
                }
                updateSubmitButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Accepts the custom login action id, IME_NULL (sent for a hardware Enter) and
        // IME_ACTION_DONE. The action is consumed even when a required consent is unchecked, but
        // submit runs only when all required consents are checked.
        passwordInput?.setOnEditorActionListener(OnEditorActionListener { _: TextView?, id: Int, keyEvent: KeyEvent? ->
            Log.i("RegisterFragment_TAG", StringBuilder().apply {
                    append("Editor action: ")
                    append(id)
                    append(", keyEvent: ")
                    append(keyEvent)
                }.toString())
            if (id == resources.getInteger(R.integer.ime_action_login) || id == IME_NULL || id == IME_ACTION_DONE) {
                if (requiredFields.all { checkboxStates[it.consentFields.id] == true }) {
                    submit()
                }
                return@OnEditorActionListener true
            }
            false
        })
        passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val password = passwordInput?.text?.toString()
                if (isValidPassword(password)) {
                    // If there's no error, remove error view
                    passwordError?.visibility = View.GONE
                    passwordContainer?.setBackgroundResource(R.drawable.login_input_background)
                }
                // The show/hide toggle appears only when the password has non-blank text.
                if (!password.isNullOrBlank()) {
                    togglePasswordButton?.visibility = View.VISIBLE
                } else {
                    togglePasswordButton?.visibility = View.GONE
                }
                updateSubmitButton()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        togglePasswordButton?.setOnClickListener(::togglePasswordVisibility)

        binding!!.form.submitButton.setOnClickListener { submit() }
        binding!!.form.helpButton.setOnClickListener(::onHelpClicked)
        binding!!.form.backButton.setOnClickListener(::onBackClicked)

        recaptchaManager = activity?.let { RecaptchaManager(it as ComponentActivity) }

        val title = flow?.title?.stringFields?.value
        hasTitle = title != null
        val subtitle = flow?.subtitle?.stringFields?.value
        hasSubtitle = subtitle != null

        binding!!.form.title.visibility = if (hasTitle) View.VISIBLE else View.GONE
        flow?.title?.stringFields?.value?.let { binding!!.form.title.text = it }

        binding!!.form.subtitle.visibility =
            if (hasSubtitle) View.VISIBLE else View.GONE
        flow?.subtitle?.stringFields?.value?.let { binding!!.form.subtitle.text = it }

        flow?.submitAction?.label?.stringFields?.value?.let { binding!!.form.submitButton.text = it }

        // Example: server notes "A" and "B" become one text "A", LINE_SEPARATOR, "B". An empty or
        // missing list hides the view.
        binding!!.form.notes.visibility =
            if (flow?.notes?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        flow?.notes?.also {
            binding!!.form.notes.text =
                it.map { item -> item.stringFields.value }.joinToString(StringUtils.LINE_SEPARATOR)
        }

        // The link button is shown only when the server supplies a URL, which then opens through
        // openUrl.
        val url = flow?.linkUrl
        if (url != null) {
            binding!!.form.linkButton.visibility = View.VISIBLE
            binding!!.form.linkButton.setOnClickListener { openUrl(url, it) }
        } else {
            binding!!.form.linkButton.visibility = View.GONE
        }

        // Consent checkboxes
        val fields = flow?.consents?.filterNotNull()
        if (!fields.isNullOrEmpty()) {
            binding!!.form.consentContainer.visibility = View.VISIBLE
            requiredFields = fields.filter { it.consentFields.required }
            // Clearing the old views and states first keeps a repeated setupViews from adding
            // duplicate checkboxes.
            binding!!.form.consentContainer.removeAllViews()
            checkboxStates.clear()

            for (field in fields) {
                val consentBinding = ConsentItemBinding.inflate(layoutInflater)
                val itemView: View = consentBinding.root
                val consent = field.consentFields

                consentBinding.checkbox.isChecked = consent.checked
                // The consent id is stored in the tag, and onCheckboxChanged reads it back as a
                // String.
                consentBinding.checkbox.tag = consent.id
                consentBinding.checkbox.setOnCheckedChangeListener(::onCheckboxChanged)
                // If two consents share an id, they share one map entry and the later default
                // wins.
                checkboxStates[field.consentFields.id] = field.consentFields.checked
                consentBinding.label.text = consent.description?.stringFields?.value
                binding!!.form.consentContainer.addView(itemView)
            }

            // Server defaults may already satisfy every required consent, so the submit state is
            // recomputed once the list is built.
            updateSubmitButton()
        } else {
            binding!!.form.consentContainer.visibility = View.GONE
        }
    }

    private fun onEmailFocusChanged(view: View, z: Boolean) {
        emailContainer?.setSelected(z)
    }

    /**
     * Reads hasFocus instead of the focus flag, which gives the same result when the callback
     * fires.
     */
    private fun onPasswordFocusChanged(view: View, z: Boolean) {
        passwordContainer?.setSelected(passwordInput?.hasFocus() == true)
    }

    private fun togglePasswordVisibility(view: View) {
        // A null transformation method shows the text in plain form; PasswordTransformationMethod
        // masks it again.
        if (!passwordShown) {
            passwordInput?.transformationMethod = null
            passwordInput?.text?.let { passwordInput?.setSelection(it.length) } // Keep cursor position
            togglePasswordButton?.text = getString(R.string.login_password_hide_label)
            passwordShown = true
        } else {
            passwordInput?.transformationMethod = PasswordTransformationMethod()
            passwordInput?.text?.let { passwordInput?.setSelection(it.length) } // Keep cursor position
            togglePasswordButton?.text = getString(R.string.login_password_show_label)
            passwordShown = false
        }
    }

    private fun onHelpClicked(view: View) {
        PlayerGateDialog.showIfConfigured(activity?.supportFragmentManager, PlayerGateLocation.SDK_HELP_PAGE) { i: Int ->
            openHelpPage(i)
        }
    }

    private fun openHelpPage(i: Int) {
        val intent = Intent(Intent.ACTION_VIEW, helpUri)
        // Checking resolveActivity first avoids an ActivityNotFoundException when no installed app
        // can view the URI.
        if (activity != null && intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun onBackClicked(view: View) {
        // Logs a Navigate session and then does the same as a system back press. There is no
        // isLoading check here because the form, and this button with it, is hidden while loading.
        Logger.startSession(Navigate(AppView.backButton, AppView.registration, null, null))
        viewModel.handleRegisterBack(backPressFlow)
        dismiss()
    }

    private fun openUrl(url: String, view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if( activity != null && intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun onCheckboxChanged(button: CompoundButton, isChecked: Boolean) {
        // The cast relies on setupViews having stored the consent id as the checkbox tag.
        checkboxStates[button.tag as String] = isChecked
        updateSubmitButton()
    }

    /**
     * This only checks that the fields are non-blank. Example: email "a", password "x" and all
     * required consents checked enables the button, but submit then rejects both fields as
     * invalid.
     */
    private fun updateSubmitButton() {
        val emailOk = emailInput?.text?.isNotBlank() == true
        val passwordOk = passwordInput?.text?.isNotBlank() == true
        val requiredChecked = requiredFields.all {
            checkboxStates[it.consentFields.id] == true
        }

        binding!!.form.submitButton.isEnabled = emailOk && passwordOk && requiredChecked
    }

    /**
     * The delegate makes screen readers announce the error text with the field label as the hint.
     */
    private fun showPasswordError(s: String) {
        val passwordHint = getString(R.string.login_password_label)
        passwordError?.text = s
        passwordError?.visibility = View.VISIBLE
        passwordContainer?.setBackgroundResource(R.drawable.login_input_error_background)
        passwordInput?.accessibilityDelegate =
            LoginErrorAccessibilityDelegate(s, passwordHint)
    }

    private fun showEmailError(s: String) {
        // Uses the current layout hint, which may be the server-provided hint set in setupViews,
        // or an empty string if there is none.
        val emailHint = binding!!.form.emailInputLayout.getHint()?.toString() ?: ""
        emailError?.text = s
        emailError?.visibility = View.VISIBLE
        emailContainer?.setBackgroundResource(R.drawable.login_input_error_background)
        emailInput?.accessibilityDelegate =
            LoginErrorAccessibilityDelegate(s, emailHint)
    }

    /**
     * The password is checked before the email, so when both are invalid the email field, which
     * comes first, ends up with focus.
     */
    private fun submit() {
        // Reset errors
        emailInput?.error = null
        passwordInput?.error = null
        // If the input was never bound, toString on the null text gives "null", which fails
        // isValidEmail.
        email = emailInput?.text.toString()

        val password = passwordInput?.text.toString()

        var focusView: View? = null
        var cancel = false

        if (!isValidPassword(password)) {
            showPasswordError(getString(R.string.label_password_inline_error_2))
            focusView = passwordInput
            cancel = true
        }
        if (!isValidEmail(email)) {
            showEmailError(getString(R.string.invalid_email_2))
            focusView = emailInput
            cancel = true
        }
        if (cancel) {
            // There was an error. Don't attempt registration and focus the first
            // form field with an error.
            Log.e("RegisterFragment_TAG", "There was an error - skipping registration and showing error msg")
            focusView?.requestFocus()
        } else {
            progressText?.setText(R.string.login_progress_signing_in)
            progressText?.visibility = View.VISIBLE

            // The keyboard is hidden before the form is swapped for the loading view.
            passwordInput?.let { KeyboardUtils.hideKeyboard(it) }

            // Loading starts before the flow id is checked. With no flow id, reset restores the
            // form and returns without calling register.
            setLoading(true)
            val registerKey = registrationData?.registrationConfiguration?.signupFlowState?.flowId ?: run {
                reset()
                return
            }
            // The session id is stored in NextButtonSessionIdHolder so that code outside this
            // fragment can refer to it.
            val logSessionId = Logger.startSession(Navigate(AppView.nextButton, AppView.registration, null, null))
            NextButtonSessionIdHolder.setSessionId(logSessionId)

            // Apollo's presentIfNotNull gives Present for a non-null value and Absent for null.
            // Both values are non-null here after validation.
            val emailField = Optional.presentIfNotNull(email)
            val passwordField = Optional.presentIfNotNull(password)
            // Every consent state is sent, including non-required ones. An empty map produces an
            // empty list, which is still Present.
            val graceSignRequest = Optional.presentIfNotNull(checkboxStates.map { (key, value) ->
                NGPConsentInputFields(
                    key,
                    value
                )
            })
            viewModel.register(
                registerKey,
                NGPSignupRegistrationInputFields(emailField, passwordField, graceSignRequest)
            )
            QoeApi.instance?.navigationTracker?.endView(activity as NetflixActivity, AppView.registration)
        }
    }

    /**
     * -2 is WRAP_CONTENT, so the window shrinks around the spinner while loading. The fixed width
     * is restored when the form returns.
     */
    private fun setLoading(p0: Boolean) {
        isLoading = p0
        if (p0) {
            dialog?.window?.setLayout(-2, -2)
        } else {
            setWidthPercent(90, 740)
        }
        loadingContainer?.visibility = if (p0) View.VISIBLE else View.GONE
        loadingIndicator?.visibility = if (p0) View.VISIBLE else View.GONE
        formContainer?.visibility = if (p0) View.GONE else View.VISIBLE
    }

    /**
     * Null updates are ignored. The country is matched case-insensitively, so code "us" matches id
     * "US". Missing prefix or name values become "", and if no country matches,
     * formattedCountryCode becomes null while the flag is still updated.
     */
    private fun onCountryCodeChanged(phoneCode: PhoneCode?) {
        if (phoneCode == null) return

        val code = phoneCode.getId()

        countryCode = code
        formattedCountryCode = viewModel.countries?.value?.firstOrNull {
            code.equals(it.id, true)
        }?.let { country ->
            val locale = country.id ?: return@let null
            PhoneCode(
                locale,
                country.phoneCodePrefix ?: "",
                country.displayName?.text ?: ""
            ).getFormattedCountryCode()
        }

        countryFlagPicker?.updateFlag(code)
    }

    /**
     * The tag lookup keeps repeated taps from stacking selector dialogs. The initial selection is
     * the current code, or else the region of the app locale.
     */
    private fun showCountrySelector(view: View) {
        val activity = activity ?: return
        if (activity.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") == null) {
            CountrySelectorTakeoverDialogFragment.newInstance(viewModel.currentCountryCode.value?.getId()
                ?: viewModel.getCurrentAppLocale(activity)?.region).show(activity.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
        }
    }

    /**
     * Maps status codes to inline errors. Both unrecognized-account and phone-related codes use
     * the email field's error view, the password codes use the password field, and any other code
     * is only logged.
     */
    fun handleStatusError(status: StatusCode) {
        when(status) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL,
            StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
            StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                val errorMsg = getString(R.string.error_account_not_found_email_inline)
                showEmailError(errorMsg)
                emailInput?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_PHONE -> {
                val errorMsg = getString(R.string.error_account_not_found_phone_inline)
                showEmailError(errorMsg)
                emailInput?.requestFocus()
            }
            StatusCode.ERROR_INCORRECT_PASSWORD,
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                val errorMsg = getString(R.string.error_incorrect_password_inline)
                showPasswordError(errorMsg)
                passwordInput?.requestFocus()
            }
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                val errorMsg = getString(R.string.error_account_not_found_phone_inline)
                showEmailError(errorMsg)
                emailInput?.requestFocus()
            }
            else -> {
                Log.d("RegisterFragment_TAG", "Unhanlded Status code: ${status.name}")
            }
        }
    }

    /**
     * A null status is treated as UNKNOWN_ERROR. Only three CommonStatus values become inline
     * errors, but every ShowError is logged as an identity ErrorOccurred with the status name and
     * numeric value.
     */
    private fun handleInlineErrors(e: SdkAuthViewModel.Event.ShowError) {
        val status = e.status ?: CommonStatus.UNKNOWN_ERROR
        if (CommonStatus.UNRECOGNIZED_EMAIL == status) {
            handleStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
        } else if (CommonStatus.INCORRECT_PASSWORD == status) {
            handleStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
        } else if (CommonStatus.INCORRECT_PHONE_NUMBER == status) {
            handleStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
        }
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), null, null, null),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Replaces the node's text and hint so that assistive tools read the error together with the
     * field label.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    companion object {
        const val TAG = "RegisterFragment_TAG"

        /**
         * The keys are built from TAG, for example "RegisterFragment_TAGARG_KEY_BACK_PRESS_FLOW".
         */
        private const val RegisterFragment_TAGARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"
        private const val RegisterFragment_TAGARG_KEY_PREPOPULATE_EMAIL = "${TAG}ARG_KEY_PREPOPULATE_EMAIL"
        /**
         * The page opened by openHelpPage.
         */
        private val helpUri = Uri.parse("http://www.support.example/help?source=android")
        /**
         * The range is inclusive: lengths 6 and 60 pass, while 5 and 61 fail.
         */
        val validPasswordLengthRange = 6..60

        /**
         * The flow is stored by enum name, and a null email is stored as a null string, which
         * onCreateView treats as nothing to prefill.
         */
        fun newInstance(backPressFlow: RegisterBackPressFlow, prepopulateEmail: String?): RegisterFragment {
            val registerFragment = RegisterFragment()
            val args = Bundle()
            args.putString(RegisterFragment_TAGARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
            args.putString(RegisterFragment_TAGARG_KEY_PREPOPULATE_EMAIL, prepopulateEmail)
            registerFragment.arguments = args
            return registerFragment
        }

        /**
         * valueOf throws IllegalArgumentException if the stored name matches no
         * RegisterBackPressFlow constant.
         */
        private fun readBackPressFlow(bundle: Bundle): RegisterBackPressFlow {
            val stringValue = bundle.getString(
                RegisterFragment_TAGARG_KEY_BACK_PRESS_FLOW,
                RegisterBackPressFlow.BACK_TO_LOGIN.name
            )
            return RegisterBackPressFlow.valueOf(stringValue)
        }

        internal fun isValidEmail(email: String?): Boolean {
            return when {
                email.isNullOrBlank() -> false
                else -> Patterns.EMAIL_ADDRESS.matcher(email)
                    .matches()
            }

        }

        /**
         * Blank input is rejected before the length check, so six spaces fail even though their
         * length is 6. "abc" fails with length 3.
         */
        internal fun isValidPassword(password: String?): Boolean {
            return when {
                password.isNullOrBlank() -> false
                else -> password.length in validPasswordLengthRange
            }
        }
    }

}
