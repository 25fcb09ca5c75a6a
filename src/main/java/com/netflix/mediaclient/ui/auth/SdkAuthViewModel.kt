/*
 * Runs the screen flow for signing in, signing up and choosing a profile. Public handle and submit
 * methods pick the next screen, send it as an Event on a shared flow, and store the chosen
 * AuthFlow in the SavedStateHandle so the choice outlives process recreation. Network work runs in
 * viewModelScope on the IO dispatcher through helper action and fetcher objects, which are handed
 * this view model and reach it through the internal accessors near the end. The server's latest
 * SignupFlowState is kept as Gson JSON under one saved-state key and decoded again each time a
 * getter needs it. Creating the model at once starts the login-config, registration-config and
 * profile fetches and a logged-in status collector.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.sign_up.CopyLinkData
import com.netflix.mediaclient.ui.sign_up.toData
import com.netflix.mediaclient.util.CoroutineErrorHandler
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The dispatchers default to Dispatchers.IO and Dispatchers.Main. Every coroutine this class
 * launches runs on one of the two constructor values, so passing other dispatchers moves all of
 * that work.
 */
internal class SdkAuthViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Each subtype names one destination screen. It is Parcelable so it can be stored in the
     * SavedStateHandle under KEY_STATE_AUTH_FLOW. LOGIN and REGISTER carry the back-press rule, so
     * the screen can later report where back should lead.
     */
    sealed class AuthFlow : Parcelable {
        @Parcelize
        data class WEB_BROWSER(
            val url: String? = null,
        ) : AuthFlow()

        @Parcelize
        object NONE : AuthFlow()

        @Parcelize
        object WELCOME : AuthFlow()

        @Parcelize
        object END_TRIAL : AuthFlow()

        @Parcelize
        object PROFILES_GATE : AuthFlow()

        /**
         * LOGIN and REGISTER are plain classes, not data classes, so two instances built from
         * equal arguments are not equal under ==. Only the object subtypes compare equal by value.
         */
        @Parcelize
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null
        ) : AuthFlow()

        @Parcelize
        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow,
            val prepopulateEmail: String? = null
        ) : AuthFlow()

        @Parcelize
        class SIGN_UP(
            val upsellSourceType: UpsellSourceType
        ) : AuthFlow()

        @Parcelize
        object CONFIRM_TRIAL : AuthFlow()

        @Parcelize
        object HANDLE_CREATION : AuthFlow()

        @Parcelize
        object COPY_URL : AuthFlow()

        @Parcelize
        object ACCOUNT_FOUND : AuthFlow()
    }

    /**
     * One-shot commands for the UI, sent through navigateTo. The error variants carry a
     * destination AuthFlow along with the text to show.
     */
    sealed class Event {
        data class NavigateTo(
            val destination: AuthFlow,
        ) : Event()

        data class ShowPinDialog(val profile: UserProfile) : Event()

        object ShowLoading : Event()

        data class ShowError(
            val status: Status,
            val destination: AuthFlow,
        ) : Event()

        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow,
        ) : Event()

        /**
         * Unlike the other events, this one is Parcelable. It also carries the email and password
         * the user entered, which handleRegisterSubmitResponse fills in so the offered choice can
         * reuse them.
         */
        @Parcelize
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow,
        ) : Event(), Parcelable

        /**
         * FinishWithSuccess is a single object, so navigate can spot it with == and set isFinished
         * before it is sent.
         */
        object FinishWithSuccess : Event()
    }

    /**
     * The value is null when there is no platform property or no service manager. If the manager
     * exists but returns no agent, requireNotNull throws IllegalArgumentException the first time
     * this is read. The lazy value is then fixed for the life of the model.
     */
    internal val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getServiceManager()?.let {
            requireNotNull(it.getAgent(UserAgent::class.java)) as UserAgent
        }
    }

    /**
     * Follows the same lookup as userAgent. enableRegistration, isGuestModeEnabled and
     * isClcsLoginEnabled read it and fall back to false or non-ACTIVE when it is null.
     */
    private val sdkConfigAgent: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getServiceManager()?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        }
    }

    /**
     * Follows the same lookup as userAgent. Its only use here is reading the esn.
     */
    private val deviceAuthAgent: DeviceAuthAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getServiceManager()?.let {
            requireNotNull(it.getAgent(DeviceAuthAgent::class.java)) as DeviceAuthAgent
        }
    }

    private val gson: Gson = JsonUtils.getGson()

    /**
     * A LOGIN destination is built from the current value each time, so the value must be set
     * before handleLogin and the other LOGIN builders run. Upsell entry in populateAuthFlowStatus
     * sets BACK_TO_FINISH. handleLoginFromWelcomeGuest sets BACK_TO_WELCOME_GUEST, and that value
     * then stays for every later LOGIN destination.
     */
    private var loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Starts as BACK_TO_LOGIN. Only the goToUpsellRegister entry changes it, to BACK_TO_FINISH.
     * Every REGISTER destination and error built afterwards copies it.
     */
    private var registerBackPressFlow: RegisterBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Evaluated once, on first read. It is true only when the config agent exists and reports an
     * ACTIVE trial status.
     */
    val enableRegistration: Boolean by lazy {
        sdkConfigAgent?.getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE
    }

    /**
     * Null when the device auth agent or its ESN provider is absent. The first result is cached.
     */
    val esn: String? by lazy {
        deviceAuthAgent?.getEsnProvider()?.getEsn()
    }

    val enableRegistrationInLoginFlow = true

    val isGuestModeEnabled: Boolean by lazy {
        sdkConfigAgent?.isGuestModeEnabled() ?: false
    }

    /**
     * Set to true before each login, register, trial confirmation or account-found request is
     * launched. handleLoginResponse and handleRegisterResponse set it back to false at their ends.
     */
    private val isSubmitting = AtomicBoolean(false)

    /**
     * A MutableSharedFlow with no replay and no buffer. emit suspends until current collectors
     * take the event. An event sent while nothing is collecting is lost, and a collector that
     * subscribes later does not receive it.
     */
    private val mutableNavigateTo = MutableSharedFlow<Event>()
    val navigateTo: SharedFlow<Event> = mutableNavigateTo

    /**
     * Filled with postValue, so the IO-side handlers can set it from a background thread. The new
     * list reaches observers later, on the main thread.
     */
    private val mutableProfiles = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>> = mutableProfiles

    private val mutableCountries = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>> = mutableCountries

    private val mutableCurrentCountryCode = MutableLiveData<PhoneCode>()
    val currentCountryCode: LiveData<PhoneCode> = mutableCurrentCountryCode

    private val mutableRegistrationConfig = MutableLiveData<NgpRegistrationConfigurationMutation.Data>()
    val registrationConfig: MutableLiveData<NgpRegistrationConfigurationMutation.Data> = mutableRegistrationConfig

    /**
     * Four coroutines are launched here, and all four start on the IO dispatcher with no ordering
     * between them. One of them is the profile fetch through initialize, so fetchProfilesList does
     * not need to be called for the first list. An uncaught exception in any of them goes to
     * CoroutineErrorHandler's handler instead of failing the scope.
     */
    init {
        fetchLoginConfig()
        fetchRegistrationConfig()
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            initialize()
        }
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            LoggedInStatusCollector(this@SdkAuthViewModel).collect()
        }
    }

    fun isClcsLoginEnabled(): Boolean {
        return sdkConfigAgent?.isClcsLoginEnabled() ?: false
    }

    /**
     * The check runs on IO. Its answer is passed on through a fresh coroutine on the main
     * dispatcher, so the callback always runs there, whatever thread ProfileReadyCheck reports
     * from.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            ProfileReadyCheck({ isReady -> viewModelScope.launch(mainDispatcher) { callback(isReady) } }, this@SdkAuthViewModel).run()
        }
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            ProfilesFetcher(this@SdkAuthViewModel).fetch()
        }
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            RefreshProfilesAction(this@SdkAuthViewModel).run()
        }
    }

    /**
     * postValue applies the code later on the main thread. If several codes are posted before it
     * runs, observers see only the last one.
     */
    fun handleCountryCodeSelected(code: PhoneCode) {
        mutableCurrentCountryCode.postValue(code)
    }

    /**
     * Exactly one entry flag should be set. The when checks them in a fixed order: profile gate,
     * upsell sign-in, upsell sign-up, upsell register, confirm trial, and finally a fresh start.
     * For example, with goToProfileGate true and an upsell sign-in source set, a debug build
     * throws from require, while a release build logs and goes to PROFILES_GATE. When every flag
     * is off and a flow is already saved, as after recreation, nothing is navigated and the
     * restored screen stands.
     */
    fun populateAuthFlowStatus(context: Context, goToProfileGate: Boolean, upsellSignInSourceType: UpsellSourceType?, upsellSignUpSourceType: UpsellSourceType?, goToUpsellRegister: Boolean, goToConfirmTrial: Boolean) {
        Log.d(TAG, "populateAuthFlowStatus goToProfileGate: $goToProfileGate, upsellSignInSourceType: $upsellSignInSourceType, upsellSignUpSourceType: $upsellSignUpSourceType, goToUpsellRegister: $goToUpsellRegister, goToConfirmTrial: $goToConfirmTrial, savedStateHandle: $savedStateHandle")
        val booleanFlags = listOf(
            goToProfileGate,
            upsellSignInSourceType != null,
            upsellSignUpSourceType != null,
            goToUpsellRegister,
            goToConfirmTrial
        )
        // The two source types count as flags when they are non-null. For example, the inputs
        // false, a sign-in source, null, false, false give a count of 1.
        val trueCount = booleanFlags.count { it }
        if (trueCount > 1) {
            // populateAuthFlowStatus should not be called with more than 1 boolean true
            require(!DebugUtils.isDebugBuild()) { "Only one of the boolean flags should be true." }
            Log.e(TAG, "Only one of the boolean flags should be true.")
        }
        when {
            goToProfileGate -> {
                navigate(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
            }

            // The back rule is set before handleLogin so the LOGIN destination it builds carries
            // BACK_TO_FINISH.
            upsellSignInSourceType != null -> {
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
                handleLogin(upsellSignInSourceType)
            }

            // Here the login back rule is changed, not the register one. This affects any LOGIN
            // destination built later in this flow.
            upsellSignUpSourceType != null -> {
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
                handleSignUp(upsellSignUpSourceType)
            }

            goToUpsellRegister -> {
                registerBackPressFlow = RegisterBackPressFlow.BACK_TO_FINISH
                handleTrial()
            }

            // Replays the stored flow state through handleRegisterResponse with an OK status, so
            // the saved mode picks the screen. If no state is stored, no event is sent and no flow
            // is saved.
            goToConfirmTrial -> {
                val flowState = sdkAuthRepository.fetchLastSignupFlowState()
                Log.d(TAG, "goToConfirmTrial is true, flowState: $flowState")
                if (flowState != null) {
                    handleRegisterResponse(CommonStatus.OK, flowState)
                }
            }

            // Fresh start with nothing saved. A pending signup state from the repository takes
            // priority. Only without one does the choice fall to END_TRIAL or WELCOME.
            savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW) == null -> {
                val flowState = sdkAuthRepository.fetchLastSignupFlowState()
                if (flowState != null) {
                    handleRegisterResponse(CommonStatus.OK, flowState)
                } else {
                    val nextFlow = if (sdkAuthRepository.isEndOfTrial(context)) {
                        AuthFlow.END_TRIAL
                    } else {
                        AuthFlow.WELCOME
                    }
                    navigate(Event.NavigateTo(nextFlow))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = nextFlow
                }
            }
        }
    }

    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            LoginConfigFetcher(this@SdkAuthViewModel).fetch()
        }
    }

    /**
     * The callback defaults to a no-op. init uses that default, so it ignores the result.
     */
    internal fun fetchRegistrationConfig(
        onFetched: (AuthRepository.FetchRegistrationConfigResult) -> Unit = { }
    ) {
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            RegistrationConfigFetcher(this@SdkAuthViewModel, onFetched).fetch()
        }
    }

    fun getCurrentAppLocale(context: Context): UserLocale {
        return UserLocaleRepository.getInstance(context).getCurrentAppLocale()
    }

    /**
     * Returns null when no flow state has been saved or when the saved mode is not the
     * returning-account mode.
     */
    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? {
        val signupFlowState = getSignupFlowState() ?: return null
        return signupFlowState.mode?.modeFields?.onNGPSignupReturningAccountMode
    }

    fun getFlowKey(): String? {
        return getSignupFlowState()?.flowKey
    }

    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? {
        return getSignupFlowState()?.mode?.modeFields?.onNGPSignupAccountConfirmMode
    }

    /**
     * Sets the shared loginBackPressFlow field rather than passing a one-off value. Later LOGIN
     * destinations, from register-back or trial-over, keep BACK_TO_WELCOME_GUEST too.
     */
    fun handleLoginFromWelcomeGuest() {
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST
        navigate(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * navigate only launches a coroutine. The saved-state write below therefore does not wait for
     * the event to be sent.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        navigate(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)
    }

    /**
     * BACK_TO_FINISH clears the saved flow, so a recreated activity reaches the fresh-start branch
     * of populateAuthFlowStatus. BACK_TO_DISMISS and NONE send no event and leave the saved state
     * as it is.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        when (loginBackPressFlow) {
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                navigate(Event.NavigateTo(AuthFlow.WELCOME))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WELCOME
            }

            LoginBackPressFlow.BACK_TO_FINISH -> {
                navigate(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }

            LoginBackPressFlow.BACK_TO_DISMISS -> {

            }

            LoginBackPressFlow.NONE -> {

            }
        }
    }

    fun shouldShowAccountTransfer(): Boolean {
        return sdkAuthRepository.shouldShowAccountTransfer()
    }

    /**
     * BACK_TO_LOGIN builds LOGIN from the current loginBackPressFlow field. The register rule
     * passed in only picks the branch.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        when (registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                navigate(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
            }

            RegisterBackPressFlow.BACK_TO_FINISH -> {
                navigate(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
        }
    }

    /**
     * The email, when given, travels inside the saved REGISTER destination, so it is restored with
     * the screen.
     */
    fun handleTrial(prepopulateEmail: String? = null) {
        navigate(Event.NavigateTo(AuthFlow.REGISTER(registerBackPressFlow, prepopulateEmail)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(registerBackPressFlow, prepopulateEmail)
    }

    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        navigate(Event.NavigateTo(AuthFlow.SIGN_UP(upsellSignUpSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.SIGN_UP(upsellSignUpSourceType)
    }

    /**
     * Marks the model as submitting before launching. The result comes back through
     * ConfirmTrialAction, which is handed this model.
     */
    fun handleConfirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields) {
        isSubmitting.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            confirmTrial(flowKey, inputFields)
        }
    }

    fun handleConfirmAccountFound(flowKey: String) {
        isSubmitting.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            confirmAccountFound(flowKey)
        }
    }

    /**
     * handleTerms has the same body. A null url is stored and sent unchanged.
     */
    fun handlePrivacy(url: String?) {
        navigate(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    fun handleTerms(url: String?) {
        navigate(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    /**
     * The error code is the status enum's toString, or null when no status is given. The
     * destination is NONE, and nothing is written to saved state.
     */
    fun handleSignUpFailure(context: Context, status: StatusCode?) {
        val title = context.getString(R.string.error_login_failure_unknown_title)
        val message = context.getString(R.string.error_login_failure_unknown_message)
        val errorCode = status?.toString()

        navigate(
            Event.ShowServerError(
                title,
                message,
                errorCode,
                AuthFlow.NONE
            )
        )
    }

    /**
     * Passes the application context, not the given context, to the repository before going to
     * LOGIN.
     */
    fun handleTrialOverContinue(context: Context) {
        sdkAuthRepository.endOfTrialAccepted(context.applicationContext)
        navigate(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * The saved flow is cleared before sign-out starts. If the model is recreated mid-sign-out,
     * populateAuthFlowStatus starts fresh.
     */
    fun handleSignOut() {
        savedStateHandle[KEY_STATE_AUTH_FLOW] = null
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            signOut()
        }
    }

    /**
     * Returns false only for SignedIn, where no event is sent. Every other state, including a
     * missing user agent, sends a destination and returns true. None of these branches writes the
     * saved flow.
     */
    fun handleCopyUrlDismiss(): Boolean {
        // restore user state, and go to the right page
        return when (userAgent?.getUserState()) {
            UserAgent.UserState.SignedIn -> {
                false
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                navigate(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                true
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                navigate(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                true
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                navigate(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                true
            }

            UserAgent.UserState.NotSignedIn, null -> {
                navigate(Event.NavigateTo(AuthFlow.WELCOME))
                true
            }
        }
    }

    /**
     * Read from the stored flow state's copy-link mode. The nullable mode goes straight to toData,
     * which decides the result when it is absent.
     */
    fun getCopyLinkData(): CopyLinkData? {
        val fetchCopiedLinkData = getSignupFlowState()?.mode?.modeFields?.onNGPSignupCopyLinkMode
        return fetchCopiedLinkData.toData()
    }

    fun login(loginParams: LoginParams) {
        isSubmitting.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            loginAsync(loginParams)
        }
    }

    fun register(flowKey: String, inputFields: NGPSignupRegistrationInputFields) {
        isSubmitting.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            registerAsync(flowKey, inputFields)
        }
    }

    /**
     * The flow state is stored first, so the getters reflect this response. Gson writes a null
     * state as the JSON text null, which reads back as null. The decision order is: a failed
     * status with a returning-account mode goes to ACCOUNT_FOUND and returns early. A success with
     * a server error shows it and points at REGISTER. A success without an error goes to
     * ACCOUNT_FOUND or PROFILES_GATE. Any other failure shows the status and points back at LOGIN.
     */
    fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)
        if (status.isSucceeded() == false) {
            val accountFoundMode = flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode
            if (accountFoundMode != null) {
                // email is found
                navigate(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
                return
            }
        }
        // The error fields are read through safe calls, so a server error without data still gives
        // a ShowServerError with null title, message and code.
        if (status.isSucceeded()) {
            if (flowState?.error != null) {
                val title = flowState.error.data?.title?.value?.text
                val errorDesc = flowState.error.data?.message?.value?.text
                val errorCode = flowState.error.data?.errorCode
                navigate(
                    Event.ShowServerError(
                        title,
                        errorDesc,
                        errorCode,
                        AuthFlow.REGISTER(registerBackPressFlow)
                    )
                )
            } else {
                val passwordMode = flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode
                if (passwordMode != null) {
                    // email is found
                    navigate(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
                } else {
                    // profile gate
                    navigate(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                }
            }
        } else {
            Log.d(TAG, "nf_login handleLoginResponse flowState: $flowState")
            navigate(Event.ShowError(status, AuthFlow.LOGIN(loginBackPressFlow)))
        }

        isSubmitting.set(false)
    }

    /**
     * On success, the modes are checked in a fixed order: registration, then order confirm (logged
     * only), then profile gate, returning account, account confirm, and copy link. The first
     * non-null mode wins. For example, a state with both a profile-gate mode and a copy-link mode
     * goes to the profile-gate branch. If none is set, only a log line is written and no event is
     * sent.
     */
    private fun handleRegisterResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)
        if (status.isSucceeded()) {
            val popup = flowState?.mode?.modeFields?.onNGPSignupRegistrationMode
            if (popup != null) {
                // still registration flow
                navigate(Event.NavigateTo(AuthFlow.REGISTER(registerBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(registerBackPressFlow)
            } else {
                val orderConfirmMode = flowState?.mode?.modeFields?.onNGPSignupOrderConfirmMode
                if (orderConfirmMode != null) {
                    Log.e(TAG, "handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
                } else {
                    val profileGateMode = flowState?.mode?.modeFields?.onNGPSignupProfileGateMode
                    if (profileGateMode != null) {
                        // In the profile-gate mode, a registered guest user is sent to COPY_URL
                        // instead of PROFILES_GATE.
                        if (userAgent?.getUserType() == UserType.REGISTERED_GUEST) {
                            // guest mode
                            navigate(Event.NavigateTo(AuthFlow.COPY_URL))
                            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
                        } else {
                            // profile gate
                            navigate(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                        }
                    } else {
                        val returningAccount = flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode
                        if (returningAccount != null) {
                            // account found
                            navigate(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
                        } else {
                            val accountConfirmMode = flowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode
                            if (accountConfirmMode != null) {
                                // confirm trial
                                navigate(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.CONFIRM_TRIAL
                            } else {
                                val copyUrlMode = flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode
                                if (copyUrlMode != null) {
                                    // copy url
                                    navigate(Event.NavigateTo(AuthFlow.COPY_URL))
                                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
                                } else {
                                    Log.e(TAG, "handleRegisterResponse: ${flowState?.mode?.__typename}, should never happen")
                                }
                            }
                        }
                    }
                }
            }
        } else {
            navigate(Event.ShowError(status, AuthFlow.REGISTER(registerBackPressFlow)))
        }
        isSubmitting.set(false)
    }

    /**
     * A server error in the flow state is handled before the status is looked at. An
     * ACCOUNT_ALREADY_EXISTS reason code, matched without regard to case, gets a choice dialog
     * carrying the entered email and password. Any other error gets a plain server error. With no
     * error, the status and state go on to handleRegisterResponse.
     */
    internal fun handleRegisterSubmitResponse(
        status: Status,
        inputFields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?
    ) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)
        if (flowState?.error != null) {
            val reasonCode = flowState.error.reason.code
            if (reasonCode?.equals("ACCOUNT_ALREADY_EXISTS", ignoreCase = true) == true) {
                // offer a choice between dismissing and the secondary action
                navigate(
                    Event.ShowServerErrorWithChoice(
                        flowState.error.data?.title?.value?.text,
                        flowState.error.data?.message?.value?.text,
                        CommonStatus.ACCOUNT_ALREADY_EXISTS.getStatusCode().name,
                        flowState.error.data?.dismissAction?.label?.locValue?.text,
                        flowState.error.data?.secondaryAction?.label?.locValue?.text,
                        inputFields.email.getOrNull(),
                        inputFields.password.getOrNull(),
                        AuthFlow.REGISTER(registerBackPressFlow)
                    )
                )
                return
            }
            navigate(
                Event.ShowServerError(
                    flowState.error.data?.title?.value?.text,
                    flowState.error.data?.message?.value?.text,
                    flowState.error.data?.errorCode,
                    AuthFlow.REGISTER(registerBackPressFlow)
                )
            )
            return
        }
        handleRegisterResponse(status, flowState)
    }

    /**
     * Only a status equal to CommonStatus.FAILURE is shown as an error. Any other status, null
     * included, publishes the list. An empty list is still posted.
     */
    internal fun handleResponse(status: Status?, profiles: List<UserProfile>) {
        if (CommonStatus.FAILURE == status) {
            navigate(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            return
        }
        // kids profiles are not offered here
        mutableProfiles.postValue(profiles.filter { !it.isKidsProfile })
    }

    /**
     * A success ends the flow. Any failure shows the status with PROFILES_GATE as its destination.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSucceeded()) {
            navigate(Event.FinishWithSuccess)
            return
        }
        navigate(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }

    private suspend fun confirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields) {
        ConfirmTrialAction(this, flowKey, inputFields).run()
    }

    private suspend fun confirmAccountFound(flowKey: String) {
        AccountFoundHandler(this, flowKey).handle()
    }

    private suspend fun loginAsync(loginParams: LoginParams) {
        LoginAction(this, loginParams).run()
    }

    private suspend fun registerAsync(flowKey: String, inputFields: NGPSignupRegistrationInputFields) {
        registerSubmit(flowKey, inputFields)
    }

    private suspend fun signOut() {
        SignOutAction(this).run()
    }

    /**
     * Runs the same profile fetch that fetchProfilesList launches.
     */
    private suspend fun initialize() {
        ProfilesFetcher(this).fetch()
    }

    /**
     * Every event is sent from the main dispatcher, even when navigate is called from an IO
     * coroutine. isFinished is set before the event is handed to NavigateEmitAction.
     */
    private fun navigate(event: Event) {
        viewModelScope.launch(mainDispatcher + CoroutineErrorHandler.exceptionHandler()) {
            if (event == Event.FinishWithSuccess) isFinished.set(true)
            NavigateEmitAction(this@SdkAuthViewModel, event).run()
        }
    }

    /**
     * The JSON is decoded again on every call, with no cached copy. A missing key gives null.
     */
    private fun getSignupFlowState(): SignupFlowState? {
        val json = savedStateHandle.get<String>(KEY_STATE_FLOW_STATE) ?: return null
        return gson.fromJson(json, SignupFlowState::class.java)
    }

    // The names the view model's action and fetcher pieces reach it by.
    internal val repository: AuthRepository get() = sdkAuthRepository
    /**
     * Returns the same repository as repository. Both names are kept for the helper classes.
     */
    internal val authRepository: AuthRepository get() = sdkAuthRepository
    internal val savedState: SavedStateHandle get() = savedStateHandle
    internal val events: MutableSharedFlow<Event> get() = mutableNavigateTo
    internal val loginConfigs: MutableLiveData<List<NgpLoginConfigurationQuery.Country>> get() = mutableCountries
    /** Set once the flow has finished with success. */
    internal val isFinished = AtomicBoolean(false)
    /** Results are handled on the main dispatcher, repository calls on the IO one. */
    internal val dispatcher: CoroutineDispatcher get() = mainDispatcher
    /**
     * backgroundContext and resultContext both return the IO dispatcher. dispatcher returns the
     * main one.
     */
    internal val backgroundContext: CoroutineDispatcher get() = ioDispatcher
    internal val resultContext: CoroutineDispatcher get() = ioDispatcher

    /**
     * Gives the helpers access to the private navigate, so their events also go out on the main
     * dispatcher.
     */
    internal fun navigateEmit(event: Event) = navigate(event)

    /**
     * Both this method and handleConfirmTrialResponse send their results through the same mode
     * dispatch as a registration.
     */
    internal fun handleStatus(status: Status, flowState: SignupFlowState?) = handleRegisterResponse(status, flowState)

    internal fun handleConfirmTrialResponse(status: Status, flowState: SignupFlowState?) = handleRegisterResponse(status, flowState)

    /**
     * Runs RegisterResultAction at once, on the caller's thread, without launching a coroutine.
     */
    internal fun registerResult(result: AuthRepository.FetchRegistrationSubmitResult) = RegisterResultAction(this, result).run()

    /**
     * KEY_STATE_FLOW_STATE holds the flow state as a JSON string. KEY_STATE_AUTH_FLOW holds a
     * Parcelable AuthFlow. Renaming either key loses any state saved under the old name.
     */
    companion object {
        private const val TAG = "SdkAuthViewModel"
        private const val KEY_STATE_FLOW_STATE = "KEY_STATE_FLOW_STATE"
        private const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"
    }
}
