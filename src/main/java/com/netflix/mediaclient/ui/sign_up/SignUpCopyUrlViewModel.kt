/*
 * Holds the state for a sign-up screen that shows, copies or opens a sign-up URL with an
 * auto-login token. When no link data is supplied, init turns on the loading flag and asks the
 * auth repository for the guest-to-member signup flow on IO. It then publishes the derived UI
 * model and clears the flag on Main. A separate loop keeps fetching a token and rebuilds copyUrl
 * from it, or falls back to the plain sign-up page URL, pausing tokenRefreshDelayMillis between
 * rounds. Click handlers and refreshProfile report one-off actions to the screen through the
 * events flow.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.util.SignUpPage
import com.netflix.mediaclient.util.WebViewHelper
import com.netflix.nfgsdk.internal.token.TokenStatus
import com.netflix.nfgsdk.internal.token.autologin.AutoLoginTokenRequest
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction as CopyLinkType
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope as ParentalGateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpCopyUrlViewModel(
    app: Application,
    private val sdkAuthRepository: AuthRepository,
    private val userAgent: UserAgent?,
    private val sdkConfig: SdkConfigAgent?,
    copyLink: CopyLinkData?
): AndroidViewModel(app) {

    /**
     * A null sdkConfig makes both flags false; canCopyUrl is also true whenever canFollowLinks is,
     * so WEBVIEW mode allows copying too.
     */
    val canFollowLinks get() = sdkConfig?.copyLinkType() == CopyLinkType.WEBVIEW
    val canCopyUrl get() = sdkConfig?.copyLinkType() == CopyLinkType.COPY || canFollowLinks

    /**
     * When copyLink is null, init later replaces this value with the model built from the
     * repository result.
     */
    private val mutableUiModel = MutableStateFlow(copyLink.toUiModel())
    internal val uiModel = mutableUiModel.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    internal val loadingUiModel = mutableLoading.asStateFlow()

    /**
     * Stays null until the first fetchToken finishes, so onLinkClicked does nothing before then.
     */
    internal val _copyUrl = MutableStateFlow<String?>(null)
    val copyUrl = _copyUrl.asStateFlow()

    /**
     * A buffer of 1 lets tryEmit succeed while a collector is busy; events are not replayed to a
     * collector that subscribes later.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    internal val events = mutableEvents.asSharedFlow()
    fun onSignOutClick() {
        mutableEvents.tryEmit(Event.SignOutClick)
    }

    fun onDoItLaterClick() {
        mutableEvents.tryEmit(Event.DoItLaterClick)
    }

    fun onLinkClicked() {
        if (!canFollowLinks) return
        val url = copyUrl.value ?: return
        mutableEvents.tryEmit(Event.OpenLink(url))
    }

    /**
     * With no user agent it returns Unknown with a null token and makes no request, which
     * fetchToken then handles as a failure.
     */
    private suspend fun createAutoLoginToken(userAgent: UserAgent?): AutoLoginTokenRequest.Result {
        return if (userAgent == null) AutoLoginTokenRequest.Result(TokenStatus.Unknown, null)
        else AutoLoginTokenRequest(userAgent, ParentalGateResult.ANDROID_SIGNUP_VIA_SMS_OR_IN_APP_LINK).fetch()
    }

    /**
     * Emits MemberRegistered only when the refreshed membership status maps to a member type; the
     * suspending emit waits for buffer space instead of dropping the event as tryEmit can.
     */
    suspend fun refreshProfile() {
        val result = withContext(Dispatchers.IO) {
            userAgent?.refreshProfiles(false)
        }
        val hasProfile = UserType.isMember(
            result?.metrics?.account?.membershipStatus
                ?.let { UserType.fromMembershipStatus(it) }
        )

        if (hasProfile) {
            withContext(Dispatchers.Main) {
                mutableEvents.emit(Event.MemberRegistered)
            }
        }
    }

    fun isFreeTrial() = sdkConfig?.trialStatus() == NGP_GameTrialStatus.ACTIVE
    fun isMember() = UserType.isMember(userAgent?.userType)

    init {
        // Each compare-and-set retry reads the current value, so the loop ends after the flag has
        // been set to true.
        if (copyLink == null) {
            do {
                val loading = mutableLoading.value
                if (mutableLoading.compareAndSet(loading, true)) {
                    break
                }
            } while (true)

            viewModelScope.launch(Dispatchers.IO) {
                val result = sdkAuthRepository.signupRegisteredGuest2Member()
                val linkType = result.flowState?.metrics?.fields?.onNGPSignupCopyLinkMode
                val uiModel = linkType.toData().toUiModel()
                // The model and the cleared flag are both written on Main, so the screen never
                // sees the new model while the flag still says loading.
                withContext(Dispatchers.Main) {
                    mutableUiModel.value = uiModel
                    do {
                        val loading = mutableLoading.value
                        if (mutableLoading.compareAndSet(loading, false)) {
                            break
                        }
                    } while (true)
                }
            }
        }

        // Keeps the auto-login URL fresh while the view model is alive.
        viewModelScope.launch {
            // The first fetch runs at once, and the loop stops when viewModelScope is cancelled as
            // the view model is cleared.
            while (isActive) {
                fetchToken()
                Log.d("nf_copy_url", "Refreshed token")
                delay(tokenRefreshDelayMillis)
            }
        }
    }

    private suspend fun fetchToken() = withContext(Dispatchers.IO) {
        // Waits for the platform's UserAgent rather than using the constructor's one, which may be
        // null.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        val result = createAutoLoginToken(userAgent)
        withContext(Dispatchers.Main) {
            do {
                val value = _copyUrl.value
                // Only an Ok status with a non-blank token produces a tokenized URL; any other
                // result logs and uses the bare sign-up page URL.
                val newValue = if (result.status == TokenStatus.Ok && !result.token.isNullOrBlank()) {
                    computeUrl(result.token)
                } else {
                    Log.d("nf_copy_url", "Failed to create auto login token: ${result.status} using fallback.")
                    SignUpPage.getUrl(getApplication())
                }
                if (_copyUrl.compareAndSet(value, newValue)) {
                    break
                }
            } while (true)
        }
    }

    /**
     * Builds the link from the sign-up page URL and the token.
     */
    private fun computeUrl(token: String) = WebViewHelper.buildUrl(
        SignUpPage.getUrl(getApplication()), token, null, false)
}
