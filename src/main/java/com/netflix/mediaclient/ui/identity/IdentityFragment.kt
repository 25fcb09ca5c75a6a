/*
 * Drives the screen where a player creates or edits their public handle. In onCreateView the
 * fragment binds an activity-scoped view model and observes its profile, suggestion and tooltip
 * LiveData, plus its uiEvents stream. Each edit to the input runs local checks in
 * checkHandleAvailability, covering length and the regex. If those pass, it shows a delayed
 * "checking" state and asks the view model to check availability. The answer comes back through
 * uiEvents into handleUiEvent, which sets the error, neutral or available state. Submitting calls
 * setHandle, and onSetHandleResult then either finishes the host activity with RESULT_OK or shows
 * a dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.cl.ErrorLogger
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ErrorCodeUtils
import com.netflix.mediaclient.util.StringConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityResult
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationQoe
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lateinit binding, viewModel and overlayManager are assigned in onCreateView, so every other
 * member that touches them needs that call to have run first.
 */
class IdentityFragment : NetflixFragment() {
    private lateinit var binding: IdentityFragmentBinding
    /**
     * Coroutine that shows the delayed "checking" state. It is cancelled when a new check starts
     * or when an availability result arrives, so a fast reply is not overwritten by the checking
     * UI.
     */
    private var handleCheckJob: Job? = null
    /**
     * Set on the first profile load: true when the profile has no handle yet. It selects create or
     * edit mode for suggestions, setHandle and the learn-more log event.
     */
    private var isCreatingHandle = false
    /**
     * Only the first non-null profile emission fills the input, so a recreated view keeps its text
     * instead of being reset to the stored handle.
     */
    private var isFirstProfileLoad = true
    private lateinit var overlayManager: ComposeViewOverlayManager
    private lateinit var viewModel: IdentityViewModel

    // Set when the handle text changes; cleared once the handle has been validated.
    private var needsHandleCheck = false
    /**
     * Latest profile from the view model, possibly null. Its handle lets checkHandleAvailability
     * skip the network request when the input equals the current handle.
     */
    private var userProfile: UserProfile? = null

    // Delay before the "checking" state is shown for an availability request.
    private val handleCheckDelay = 1.toDuration(DurationUnit.SECONDS)
    private val clLogger = ClLoggerImpl()
    /**
     * Shares the same client logger instance used for the other events this fragment logs.
     */
    private val errorLogger = ErrorLogger(clLogger)

    /**
     * Passes the current input text to the view model, which outlives the fragment's view, before
     * the state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.updateEditTextFieldForStateRestore(binding.handleInput.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityFragmentBinding.inflate(inflater, container)
        val hostActivity = requireActivity()
        // The owner is the host activity, so the same view model instance, with its LiveData
        // values, survives recreation of this fragment's view.
        this.viewModel = ViewModelProvider(hostActivity, IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        this.overlayManager = ComposeViewOverlayManager(hostActivity)
        // A null bundle means a fresh start, so the first profile emission is allowed to fill in
        // the input.
        this.isFirstProfileLoad = savedInstanceState == null
        observeViewModel()
        observeProfileChanges()
        // The observers are registered before this call, so the profile it loads reaches
        // onProfileChanged.
        this.viewModel.fetchProfilesList()
        // A non-empty suggestion replaces the input text. Once onProfileChanged has added its text
        // watcher, that setText also starts an availability check for the suggestion. The null
        // assertion throws if the LiveData holds null.
        this.viewModel.suggestedHandle.observe(viewLifecycleOwner) { suggestion ->
            if (suggestion!!.isNotEmpty()) {
                binding.handleInput.setText(suggestion)
                setHandleInputPadding(suggestion.isEmpty(), binding.handleInput.hasFocus())
            }
        }
        this.viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                try {
                    val button: View = binding.suggestButton
                    // The tooltip needs the anchor's final position. If the button is not laid out
                    // yet, the code waits for the next layout pass, and the listener removes
                    // itself first so the tooltip is shown once.
                    if (button.isLaidOut && !button.isLayoutRequested) {
                        showTooltip(button)
                    } else {
                        button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                v.removeOnLayoutChangeListener(this)
                                showTooltip(button)
                            }
                        })
                    }
                } catch (e: Exception) {
                    // Failures are logged without rethrowing, so a tooltip problem leaves the rest
                    // of the screen working.
                    errorLogger.logError(ErrorType.identity, "error_show_suggest_handle_tooltip " + e.message, CommonStatus.INTERNAL_ERROR, false)
                }
            }
        }
        this.binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        this.binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }
        // Uses the same maxLength that checkHandleAvailability enforces with MAX_COUNT_EXCEEDED.
        this.binding.handleInputLayout.counterMaxLength = this.viewModel.maxLength
        val button = this.binding.suggestButton
        this.viewModel.suggestHandleState.observe(viewLifecycleOwner) { state ->
            updateSuggestButton(button, state)
        }
        button.setOnClickListener {
            // The first argument is true for this tap and false for the automatic suggestion made
            // in onProfileChanged.
            this.viewModel.suggestHandle(true, isCreatingHandle)
        }
        val root: View = this.binding.root
        val scrollView: View = this.binding.scrollView
        // Insets are applied by applyWindowInsets each time the system dispatches them, including
        // when the keyboard opens or closes.
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
            applyWindowInsets(root, scrollView, view, windowInsets)
        }
        return this.binding.root
    }

    /**
     * When offline, the view model is skipped and the NetworkError branch of onSetHandleResult
     * runs directly, which also shows the no-network dialog. When online, the button is disabled
     * and its label is squashed to zero width with textScaleX, so it keeps its size while the
     * progress spinner shows. onSetHandleResult restores both.
     */
    private fun onSubmitClicked() {
        if (NetworkUtils.isNetworkConnected(requireActivity())) {
            this.viewModel.setHandle(this.binding.handleInput.text.toString(), isCreatingHandle)
            this.binding.submitButton.isEnabled = false
            this.binding.submitProgress.visibility = View.VISIBLE
            this.binding.submitButton.textScaleX = 0.0f
            return
        }
        onSetHandleResult(SetHandleRequest.Result(PlayerIdentityResult.NetworkError, null, null))
    }

    /**
     * A null or unrecognised state hides the button entirely, ENABLED shows it clickable, and
     * DISABLED shows it greyed out.
     */
    private fun updateSuggestButton(button: AppCompatImageButton, suggestState: IdentityViewModel.SuggestHandleState?) {
        when (suggestState) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }
            else -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    private fun dialogConfirmed() {
        // Nothing to do when the error dialog is confirmed.
    }

    private fun dialogDismissed() {
        // Nothing to do when the error dialog is dismissed.
    }

    private fun observeViewModel() {
        this.viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            handleUiEvent(event)
        }
    }

    /**
     * Any availability result first cancels the pending checking job, so the delayed "checking" UI
     * cannot appear after the answer. Network and server failures map to HIDE_ERROR, which leaves
     * submit enabled so the user can still try to save. A null status leaves the UI as it was.
     */
    private fun handleUiEvent(event: IdentityViewModel.Event?) {
        if (event is IdentityViewModel.Event.HandleAvailabilityResult) {
            this.handleCheckJob?.cancel()
            val e = event.status
            if (e != null) {
                when (e.result) {
                    PlayerIdentityResult.Ok -> showHandleAvailable()
                    PlayerIdentityResult.NetworkError,
                    PlayerIdentityResult.ServerInternalError,
                    PlayerIdentityResult.ServerUnavailableError -> showHandleError(e, IdentityViewModel.HandleCheckError.HIDE_ERROR)
                    PlayerIdentityResult.Unknown,
                    PlayerIdentityResult.ModerationError,
                    PlayerIdentityResult.UnavailableError -> showHandleError(e, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)
                    PlayerIdentityResult.ValidationError -> showHandleError(e, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                }
            }
        } else if (event is IdentityViewModel.Event.SetHandleResult) {
            // Submit results share the handler that onSubmitClicked uses for the offline case.
            onSetHandleResult(event.status)
        }
    }

    private fun observeProfileChanges() {
        this.viewModel.profile.observe(viewLifecycleOwner) { profile ->
            onProfileChanged(profile)
        }
    }

    /**
     * Runs for every profile emission, including null. A non-null profile sets the create or
     * manage labels. The description text and the listeners are set in every case, and the
     * description falls back to an empty profile name.
     */
    private fun onProfileChanged(profile: UserProfile?) {
        this.userProfile = profile
        if (profile != null) {
            if (this.isFirstProfileLoad) {
                this.isFirstProfileLoad = false
                // On the very first call no text watcher exists yet, since it is added further
                // down, so this setText does not start an availability check.
                this.binding.handleInput.setText(profile.fullHandle)
                val fullHandle = profile.fullHandle
                setHandleInputPadding(fullHandle.isNullOrEmpty(), false)
                // With no handle, the screen enters creation mode and requests an automatic
                // suggestion. With an existing handle it enters edit mode and only enables the
                // suggest button.
                if (fullHandle.isNullOrEmpty()) {
                    this.isCreatingHandle = true
                    this.viewModel.suggestHandle(false, true)
                } else {
                    this.isCreatingHandle = false
                    this.viewModel.enableSuggestHandle()
                }
            }
            // The create labels are the default and are swapped for the manage labels whenever the
            // profile already has a handle.
            var newText: CharSequence = getText(R.string.handle_creation_button_text)
            var newTitle: CharSequence = getText(R.string.create_game_handle_title)
            val fullHandle2 = profile.fullHandle
            if (!fullHandle2.isNullOrEmpty()) {
                newText = getText(R.string.manage_handle_save_button)
                newTitle = getText(R.string.manage_game_handle_title)
            }
            this.binding.submitButton.text = newText
            this.binding.titleText.contentDescription = newTitle
            this.binding.titleText.text = newTitle
        }
        var textId = R.string.handle_creation_description_text
        val fullHandle3 = this.userProfile?.fullHandle
        if (!fullHandle3.isNullOrEmpty()) {
            textId = R.string.handle_management_description_text
        }
        val profileName = this.userProfile?.profileName ?: ""
        // The profile name is formatted into the string resource, and flag 0 is
        // Html.FROM_HTML_MODE_LEGACY, so markup in the resource is rendered.
        this.binding.descriptionText.text = Html.fromHtml(getString(textId, profileName), 0)
        this.binding.handleInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit, whether typed or set by code, marks the input as unchecked and validates
            // it at once.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                needsHandleCheck = true
                checkHandleAvailability(s.toString())
            }
        })
        this.binding.handleInput.setOnFocusChangeListener { _, hasFocus ->
            onHandleFocusChanged(hasFocus)
        }
        // Captured now, so the dialog shows the avatar and name from the profile emission that
        // installed this listener.
        val avartarUrl = this.userProfile?.avatarUrl
        val profilName = this.userProfile?.profileName
        this.binding.learnMoreButton.setOnClickListener {
            onLearnMoreClicked(avartarUrl, profilName)
        }
    }

    private fun onLearnMoreClicked(avartarUrl: String?, profilName: String?) {
        // The logged event records whether the tap came from the create or the edit view, based on
        // isCreatingHandle.
        val event: DiscreteEvent = Selected(AppView.learnMoreButton, if (isCreatingHandle) AppView.createPublicHandle else AppView.editPublicHandle, CommandValue.LearnMoreCommand, null)
        Logger.INSTANCE.logEvent(event)
        val hostActivity = activity
        if (hostActivity != null) {
            // The dialog is shown only while the fragment is attached to an activity.
            InterstitialDialogFragment.newInstance(avartarUrl, profilName).show(hostActivity.supportFragmentManager, "nf_InterstitialDialogFragment_TAG")
        }
    }

    // Pads the root for the system bars and keeps the scroll view above the keyboard or navigation bar.
    private fun applyWindowInsets(root: View, scrollbox: View, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The root takes the side and top bar insets but no bottom padding. The scroll view's
        // bottom margin then takes whichever is larger, the keyboard or the navigation bar: for
        // example, a 48 px bar with an 800 px keyboard gives 800, and with the keyboard closed it
        // gives 48. The insets are returned unchanged.
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        root.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
        val lp = scrollbox.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = Math.max(imeBottom, systemBars.bottom)
        scrollbox.layoutParams = lp
        return windowInsets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Render completion is reported only while a context exists, that is, while the fragment
        // is attached.
        val ctx = context
        if (ctx != null) {
            NavigationQoe.reportRenderCompletion(ctx, RenderCompletionReason.Success)
        }
    }

    /**
     * Called on every visibility change, shown or hidden. The flag is not passed on, so the view
     * model hears about each change the same way.
     */
    private fun onSuggestTooltipShown(shown: Boolean) {
        this.viewModel.suggestHandleTooltipShown()
    }

    private fun showTooltip(anchor: View) {
        val style = HawkinsTooltip.Style(
            appearance = Theme.Light,
            cornerRadius = Dp(4f),
            contentHorizontalPadding = Dp(0f),
            contentVerticalPadding = Dp(0f),
        )
        // The popup is not focusable, so showing the tooltip does not take focus from the handle
        // input.
        this.overlayManager.showTooltip(
            anchor,
            style = style,
            popupProperties = PopupProperties(focusable = false),
            onVisibilityChanged = { shown -> onSuggestTooltipShown(shown) },
            content = { Text(text = stringResource(R.string.handle_suggest_tooltip_text)) },
        )
    }

    private fun onHandleFocusChanged(hasFocus: Boolean) {
        val text = this.binding.handleInput.text
        // Padding depends on both emptiness and focus, so it is recomputed whenever focus changes.
        setHandleInputPadding(text != null && text.isEmpty(), hasFocus)
    }

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the values are dp converted with the system
     * display metrics. A focused or non-empty field gets 8 dp top and 2 dp bottom, while an empty
     * unfocused field gets 2 dp top and 8 dp bottom. For example, at density 2.0, 8 dp becomes 16
     * px.
     */
    private fun setHandleInputPadding(noHandleSet: Boolean, isFocused: Boolean) {
        if (!noHandleSet || isFocused) {
            this.binding.handleInputLayout.setPadding(TypedValue.applyDimension(1, 16.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 8.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 16.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 2.0f, Resources.getSystem().displayMetrics).toInt())
        } else {
            this.binding.handleInputLayout.setPadding(TypedValue.applyDimension(1, 16.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 2.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 16.0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(1, 8.0f, Resources.getSystem().displayMetrics).toInt())
        }
    }

    /**
     * Checks run in a fixed order: empty, then too short, then too long, then the regex, then
     * equality with the current handle, and only after that a network request. The first match
     * decides the UI state.
     */
    private fun checkHandleAvailability(handle: String) {
        // The counter is updated first, so it follows every input, including an empty one.
        binding.counterText.text = getString(R.string.handle_character_counter, handle.length.toString())
        // Pending suggestion and availability requests for the previous text are cancelled, so
        // their results cannot land on the new text.
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()

        // Empty input returns to the neutral state with submit disabled and shows no error.
        if (handle.length == 0) {
            viewModel.cancelHandleAvailabilityCheck()
            clearHandleStatus()
        } else if (handle.length < viewModel.minLength) {
            // Each local validation failure is wrapped in a CL validation session started before
            // and ended after the error is shown.
            viewModel.startValidateInputCLSession()
            val error = CheckHandleAvailabilityRequest.Result(PlayerIdentityResult.ValidationError, viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
            showHandleError(error, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
            viewModel.endValidateInputCLSession(error)
            needsHandleCheck = false
            return
        } else if (handle.length >= viewModel.maxLength + 1 && handle.length <= Int.MAX_VALUE) {
            val error = CheckHandleAvailabilityRequest.Result(PlayerIdentityResult.ValidationError, viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
            viewModel.startValidateInputCLSession()
            showHandleError(error, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
            viewModel.endValidateInputCLSession(error)
        } else if (!viewModel.regex.matches(handle)) {
            val error = CheckHandleAvailabilityRequest.Result(PlayerIdentityResult.ValidationError, viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString()))
            viewModel.startValidateInputCLSession()
            showHandleError(error, IdentityViewModel.HandleCheckError.INVALID_CHAR)
            viewModel.endValidateInputCLSession(error)
        } else {
            val fullHandle = userProfile?.fullHandle
            // Input equal to the current handle, ignoring case, counts as available without a
            // request. For example, a current handle "Player1" with input "player1" shows the
            // available state.
            if (fullHandle != null && fullHandle.equals(handle, ignoreCase = true)) {
                showHandleAvailable()
            } else {
                handleCheckJob?.cancel()
                // Submit stays disabled from here until an availability result enables it.
                clearHandleStatus()
                // The job waits handleCheckDelay, one second, before showing the checking state. A
                // result that arrives sooner cancels it in handleUiEvent. It runs in the view
                // lifecycle scope, so it ends when the view is destroyed.
                handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(handleCheckDelay.inWholeMilliseconds)
                    setHelperText(getString(R.string.handle_checking_text), false)
                    binding.statusText.setTextColor(resources.getColor(R.color.primary_text_color, null))
                    binding.inputBackground.setBackgroundResource(R.drawable.handle_input_text_background)
                    binding.progressBar?.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                }
                // The result comes back through the view model's uiEvents LiveData into
                // handleUiEvent.
                viewModel.checkHandleAvailability(handle)
            }
        }
        needsHandleCheck = false
    }

    /**
     * A message supplied by the server takes priority over the local string for the error type.
     * HIDE_ERROR gives an empty message and leaves submit enabled with the normal background,
     * while every other type shows the error background and disables submit. NOT_AVAILABLE and any
     * other type fall through to the not-available string.
     */
    private fun showHandleError(status: CheckHandleAvailabilityRequest.Result?, errorType: IdentityViewModel.HandleCheckError) {
        val errorMessage = status?.alertFields?.message?.localizedText?.text
        val message: String = errorMessage ?: when (errorType) {
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, Integer.valueOf(viewModel.maxLength))
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, Integer.valueOf(viewModel.minLength))
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
            else -> getString(R.string.handle_error_not_available)
        }
        setHelperText(message, true)
        if (errorType != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.inputBackground.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.statusText.setTextColor(resources.getColor(R.color.handle_input_text_border_error, null))
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
        }
        binding.progressBar?.visibility = View.GONE
    }

    /**
     * Marks the handle as usable: available message, available background and colour, no spinner,
     * and submit enabled.
     */
    private fun showHandleAvailable() {
        val message = getString(R.string.handle_available_text)
        setHelperText(message, false)
        binding.inputBackground.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.statusText.setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
        binding.progressBar?.visibility = View.GONE
        binding.submitButton.isEnabled = true
    }

    /**
     * Neutral state used while input is empty or a check is pending. Submit stays disabled.
     */
    private fun clearHandleStatus() {
        setHelperText("", false)
        binding.statusText.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.inputBackground.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.progressBar?.visibility = View.GONE
        binding.submitButton.isEnabled = false
    }

    /**
     * Only one of helperText and error is set at a time, so the layout shows the message either as
     * a hint or as an error, never both.
     */
    private fun setHelperText(message: String, isError: Boolean) {
        binding.statusText.text = message
        if (isError) {
            binding.handleInputLayout.helperText = null
            binding.handleInputLayout.error = message
        } else {
            binding.handleInputLayout.helperText = message
            binding.handleInputLayout.error = null
        }
    }

    /**
     * The submit button and its label are restored before any branch runs, so every outcome,
     * including a null status, leaves the button usable again.
     */
    private fun onSetHandleResult(status: SetHandleRequest.Result?) {
        binding.submitButton.isEnabled = true
        binding.submitProgress.visibility = View.GONE
        binding.submitButton.textScaleX = 1.0f

        if (status == null) {
            return
        }

        when (status.result) {
            PlayerIdentityResult.Ok -> {
                val intent = Intent()
                // On success the host activity is finished with RESULT_OK and an empty intent.
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            PlayerIdentityResult.NetworkError -> {
                val errorTitle = getString(R.string.error_no_network_title)
                val errorMsg = getString(R.string.error_no_network_message)
                showErrorDialog(errorTitle, errorMsg)
                errorLogger.logError(ErrorType.network, "error_set_handle_no_network", CommonStatus.NETWORK_ERROR, true)
            }
            PlayerIdentityResult.ServerInternalError, PlayerIdentityResult.ServerUnavailableError -> {
                val serverErrorTitle = getString(R.string.error_login_failure_unknown_title)
                val serverErrorMsg = getString(R.string.error_login_failure_unknown_message)
                showErrorDialog(serverErrorTitle, serverErrorMsg)
                errorLogger.logError(ErrorType.network, "error_set_handle_server_unavailable", CommonStatus.SERVER_ERROR, true)
            }
            else -> {
                // For other results the dialog text comes from the server's alert fields, with
                // local strings as fallback. Only the three handle status codes get a formatted
                // code appended after the separator. The dialog is shown only when the host is a
                // NetflixActivity, but the error is logged either way.
                val fields = status.alertFields
                if (activity is NetflixActivity) {
                    val errorTitle = fields?.title?.localizedText?.text ?: getString(R.string.handle_error_dialog_title)
                    var errorMsg = fields?.message?.localizedText?.text ?: getString(R.string.handle_error_dialog_message_generic)
                    val errorCode = fields?.errorCode?.toInt()
                    var codeMessage: StatusCode? = null
                    if (errorCode != null) {
                        if (errorCode == StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value) {
                            codeMessage = StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                        } else if (errorCode == StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value) {
                            codeMessage = StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                        } else if (errorCode == StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value) {
                            codeMessage = StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                        }
                    }
                    if (codeMessage != null) {
                        errorMsg = errorMsg + StringConstants.SEPARATOR + getString(R.string.error_code, ErrorCodeUtils.formatErrorCode(codeMessage))
                    }
                    val errorButton = fields?.action?.label?.localizedText?.text ?: getString(R.string.label_ok)
                    (activity as NetflixActivity).displayServiceAgentDialog(errorTitle, errorMsg, errorButton, { dialogDismissed() }, true)
                }
                // Falls back to the UNKNOWN status code when the server gave no error code.
                val errorCodeStr = status.alertFields?.errorCode ?: StatusCode.UNKNOWN.value.toString()
                errorLogger.logErrorWithCode(ErrorType.network, "error_set_handle_server_other", errorCodeStr)
            }
        }
    }

    /**
     * Assumes the host activity is a NetflixActivity. A null title falls back to the generic
     * handle error title.
     */
    private fun showErrorDialog(title: String?, message: String) {
        val netflixActivity = activity as NetflixActivity
        val dialogTitle = title ?: getString(R.string.handle_error_dialog_title)
        netflixActivity.displayServiceAgentDialog(dialogTitle, message, { dialogConfirmed() }, true)
    }

    /**
     * Re-runs validation for the current input only when needsHandleCheck is still set.
     */
    fun onNetworkChange() {
        if (needsHandleCheck) {
            checkHandleAvailability(binding.handleInput.text.toString())
        }
    }

    companion object {
        const val TAG = "nf_IdentityFragment"

        /**
         * Takes no arguments, since the screen reads all its data from the activity-scoped view
         * model.
         */
        fun newInstance(): IdentityFragment {
            return IdentityFragment()
        }
    }
}
