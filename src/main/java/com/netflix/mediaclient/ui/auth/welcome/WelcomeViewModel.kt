package com.netflix.mediaclient.ui.auth.welcome

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.ApplicationContextHolder
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiEvent
import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestCl
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestClEvent
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestClImpl
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the Welcome screen UI.
 */
class WelcomeViewModel(
    private val authRepository: AuthRepository,
    private val welcomeGuestCl: WelcomeGuestCl = WelcomeGuestClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * List of single events to be emitted.
     */
    sealed interface Event {

        /**
         * Finish after the guest account was created successfully.
         */
        data object FinishWithSuccessAsGuest : Event

        /**
         * Show the sign in screen.
         */
        data object ShowSignIn : Event

        /**
         * Show the corp info screen.
         */
        data object ShowCorpInfo : Event

        /**
         * Show the help page.
         */
        data object ShowHelp : Event

        /**
         * Show the privacy page.
         */
        data object ShowPrivacy : Event

        /**
         * Open the url clicked in the corp info screen.
         */
        data class ShowUrl(val url: String) : Event
    }

    /**
     * A single event stream to indicate destinations to navigate to.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Resolving this lazy value gives null when the platform property or its agent registry is
     * missing. If a registry exists but holds no SdkConfigAgent, requireNotNull throws instead.
     * The value is forced during construction, because showPlayAsGuest below reads it.
     */
    private val sdkConfigAgent: SdkConfigAgent? by lazy {
        NetflixPlatformProvider
            .getNetflixPlatformProperty()
            ?.agentRegistry()
            ?.let { requireNotNull(it.getServiceAgent(SdkConfigAgent::class.java)) }
    }

    /**
     * Read once when the view model is built, so later config changes are not seen; it is false
     * whenever the config agent is unavailable.
     */
    val showPlayAsGuest: Boolean = sdkConfigAgent?.isSdkAdminCardEnabled ?: false

    /**
     * Corporate information fetched with the login config.
     */
    var corpInfo: CorpInfoUiModel? = null
        /**
         * Written only by fetchWelcomeGuestAssets on the IO dispatcher; it stays null until that
         * fetch finishes, or when the login config carries no corporate information.
         */
        private set

    /**
     * [UiEventHandler] collects [UiEvent]s sent by the UI and implements
     * any business logic triggered by the event.
     */
    val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        when (event) {
            is WelcomeUiEvent -> when (event) {
                // The session value returned by the start log is passed to the matching success or
                // failure log, so both outcomes are tied to this attempt.
                WelcomeUiEvent.OnPlayAsClicked -> {
                    val session = welcomeGuestCl.logPlayAsGuestSessionStart()
                    // The handler lambda runs only after construction, so this flow and the error
                    // flow, though declared further down, are already initialized here. The flag
                    // is cleared only by CloseErrorDialog, not on success.
                    mutableInProgressCreatingGuest.value = true
                    viewModelScope.launch(ioDispatcher) {
                        // Success needs both an OK status and a non-null createGuest mode field;
                        // an OK status without createGuest is still handled as a failure and
                        // reported with its status code.
                        val signUpResult = authRepository.signupCreateGuestAccount()
                        if (signUpResult.status == CommonStatus.OK &&
                            signUpResult.flowState?.mode()?.modeFields()?.createGuest != null) {
                            welcomeGuestCl.logPlayAsGuestCSessionSuccessful(session)
                            // postValue is used because this runs on the IO dispatcher rather than
                            // the main thread.
                            navigateTo.postValue(Event.FinishWithSuccessAsGuest)
                        } else {
                            welcomeGuestCl.logPlayAsGuestCSessionFailed(
                                session,
                                signUpResult.status.statusCode().value.toString()
                            )
                            // StateFlow values can be set from any thread, so the error state is
                            // set directly from the IO coroutine.
                            mutableShowErrorState.value =
                                ShowError(true, signUpResult.status.statusCode().value)
                        }
                    }
                }
                WelcomeUiEvent.OnSignInClicked -> {
                    welcomeGuestCl.logSignIn()
                    navigateTo.postValue(Event.ShowSignIn)
                }
                WelcomeUiEvent.OnCorpInfoClicked -> {
                    // corpInfo is null until the guest asset fetch completes, so a click before
                    // then only prints a message and does not navigate.
                    if (corpInfo != null) {
                        navigateTo.postValue(Event.ShowCorpInfo)
                    } else {
                        println("corp info is null")
                    }
                }
                WelcomeUiEvent.OnPrivacyClicked -> {
                    navigateTo.postValue(Event.ShowPrivacy)
                }
            }

            is BaseUiEvent -> when (event) {
                is BaseUiEvent.CloseErrorDialog -> {
                    // Clearing both the error and the progress flag lets the user tap the guest
                    // button again after a failed attempt.
                    mutableShowErrorState.value = ShowError(false)
                    mutableInProgressCreatingGuest.value = false
                    event.uiEventOnClose?.let {
                        // The optional follow-up event goes back through this same handler, so it
                        // is processed like a UI event; the self-reference works because the
                        // lambda only runs after the property is assigned.
                        uiEventHandler.onUiEvent(it)
                    }
                }
                else -> {}
            }

            is CorpInfoUiEvent -> when (event) {
                CorpInfoUiEvent.OnHelpClicked -> {
                    navigateTo.postValue(Event.ShowHelp)
                }
                is CorpInfoUiEvent.OnLinkClicked -> {
                    navigateTo.postValue(Event.ShowUrl(event.url))
                }
            }
        }
    }

    /**
     * Only WelcomeGuestClEvent is handled; other ClEvent types fall through the when statement and
     * are ignored.
     */
    val clEventHandler: ClEventHandler by lazy {
        object : ClEventHandler {
            override fun onClEvent(clEvent: ClEvent) {
                when (clEvent) {
                    is WelcomeGuestClEvent -> when (clEvent) {
                        WelcomeGuestClEvent.OnBillboardImpression -> {
                            welcomeGuestCl.logBillboardImpression()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set true when guest creation starts and back to false only when the error dialog is closed.
     */
    private val mutableInProgressCreatingGuest = MutableStateFlow(false)
    val inProgressCreatingGuest: StateFlow<Boolean>
        get() = mutableInProgressCreatingGuest.asStateFlow()

    /**
     * Holds ShowError(false) until a guest signup fails; it then carries the failing status code
     * for the dialog.
     */
    private val mutableShowErrorState = MutableStateFlow(ShowError(false))
    val showErrorState: StateFlow<ShowError>
        get() = mutableShowErrorState.asStateFlow()

    /**
     * Null until both fetch jobs in fetchWelcomeGuestAssets finish, then set once per call with
     * the combined model.
     */
    private val mutableWelcomeUiModel = MutableStateFlow<WelcomeUiModel?>(null)
    /** Represents fetched welcome screen data and is null until fetch completes. */
    val welcomeUiModel: StateFlow<WelcomeUiModel?>
        get() = mutableWelcomeUiModel

    /**
     * Fetches assets (via authRepository calls) that are used for guest mode.
     */
    fun fetchWelcomeGuestAssets(context: Context) {
        // The two async blocks run at the same time on the IO dispatcher. The model is published
        // only after both complete; if either throws, nothing is published.
        viewModelScope.launch(ioDispatcher) {
            val createWelcomeUiModelJob = async {
                // Assets specific to the guest login use case, fetched via the login config.
                val billboardId = R.drawable.welcome_billboard

                // Each text below falls back to its own string resource on its own, so a partial
                // config still yields a full model.
                val loginConfigResult = authRepository.fetchLoginConfig()
                val playAsGuestCtaRes = loginConfigResult.config?.welcomeScreen()
                // The first billboard's image URL becomes billboardUrl; an empty or missing
                // billboard list gives null.
                val signInMessageRes = loginConfigResult.config?.billboards
                    ?.firstOrNull()?.image?.url()
                val signInMessage = playAsGuestCtaRes?.signInMessage
                    ?.message()
                    ?: context.getString(R.string.label_welcome_signin_message)
                val playAsGuestCta = playAsGuestCtaRes?.playAsGuestButton()?.label()?.text
                    ?: context.getString(R.string.guest_mode_play_as_guest_cta)
                val signInCta = playAsGuestCtaRes
                    ?.signInButton?.buttonLabel
                    ?.value() ?: context.getString(R.string.guest_mode_sign_in_cta)
                // The raw corporate information feeds both the corpInfo model used by
                // OnCorpInfoClicked and the corpInfoUrl placed in the UI model.
                val corpInfoApi = loginConfigResult.config?.corporateInformation()
                corpInfo = corpInfoApi.toUiModel()
                val corpInfoUrl = corpInfoApi?.infoLink()?.href

                // Create the welcome ui model with the assets we fetched
                WelcomeUiModel(
                    signInMessage = signInMessage,
                    playAsGuestCta = playAsGuestCta,
                    signInCta = signInCta,
                    netflixGamesLogoUrl = null, // assigned in next job
                    billboardImage = billboardId,
                    billboardUrl = signInMessageRes,
                    corpInfoUrl = corpInfoUrl,
                )
            }

            // Netflix Games logo, cached for later use
            val netflixGamesLogoJob = async {
                // A null or blank fetched logo falls back to the cached value, which is null if
                // nothing was ever stored. A non-blank logo overwrites the cache first.
                authRepository.getLocalizedNetflixGamesLogo()
                    ?.takeIf { it.isNotBlank() }
                    ?.also { // If we fetched, store
                        PreferenceUtils.putString(
                            ApplicationContextHolder.getContext(),
                            "netflixGameLogoUrlForDiscoveryMenu",
                            it
                        )
                    }
                    // If we fail to fetch, then fall back to cached
                    ?: getCachedNetflixGamesLogoUrl()
            }

            // The first job leaves netflixGamesLogoUrl null, so the copy below fills in the logo
            // from the second job before the model is published.
            val welcomeUiModel = createWelcomeUiModelJob.await()
            val netflixGamesLogoUrl = netflixGamesLogoJob.await()

            mutableWelcomeUiModel.value = welcomeUiModel
                .copy(netflixGamesLogoUrl = netflixGamesLogoUrl)
        }
    }

    /**
     * Reads the same preference key the logo job writes; it returns null if no logo was ever
     * stored.
     */
    private fun getCachedNetflixGamesLogoUrl(): String? {
        return PreferenceUtils.getString(
            ApplicationContextHolder.getContext(),
            "netflixGameLogoUrlForDiscoveryMenu",
            null
        )
    }
}

/**
 * A line with null text becomes an empty string, so it still takes its place in the joined body.
 */
private fun NgpLoginConfigurationQuery.ContentLine.describe(): CharSequence {
    return text ?: ""
}

/**
 * A null receiver gives null, which is why corpInfo stays null when the config has no corporate
 * information.
 */
fun NgpLoginConfigurationQuery.CorporateInformation?.toUiModel(): CorpInfoUiModel? {
    if (this == null) {
        return null
    }
    // A missing title or title text gives an empty logo string rather than null.
    val logoContent = title?.text ?: ""
    // Paragraphs are joined with a blank line between them. For example, texts "A", null and "B"
    // give "A", then four newlines, then "B", because the null entry adds an empty segment. A null
    // paragraph list gives "".
    val body = paragraphs
        ?.joinToString(
            separator = "\n\n",
            transform = { it.describe() },
        )
        ?: ""
    // A link with no label gets an empty name while its url is passed through as is; a null link
    // list gives an empty list.
    val links = linkItems?.map {
        CorpInfoUiModel.Link(
            name = it.label?.text ?: "",
            link = it.url,
        )
    } ?: listOf()
    // Links are converted to a persistent list so the UI model holds an immutable collection.
    return CorpInfoUiModel(
        logoContent = logoContent,
        body = body,
        links = links.toPersistentList(),
    )
}
