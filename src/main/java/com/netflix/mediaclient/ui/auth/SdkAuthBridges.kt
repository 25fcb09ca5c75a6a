package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult

// The names the sign-in screens call the repository, the platform and the signup answers by.

internal fun NetflixPlatformImpl.getServiceManager(): AgentRepository = getAgentRepository()

internal fun Status.isSucceeded(): Boolean = isSuccess()

/** The SDK config query carries no guest-mode or CLCS-login field, so neither is on. */
internal fun SdkConfigAgent.isGuestModeEnabled(): Boolean = false

internal fun SdkConfigAgent.isClcsLoginEnabled(): Boolean = false

/** The login configuration's countries, as the sign-in screens list them. */
internal fun NgpLoginConfigurationQuery.Data.loginConfigurations(): List<NgpLoginConfigurationQuery.Country>? = countries

/** A signup error's alert (title, message, error code). */
internal val SignupFlowState.Error.data: SignupFlowState.Alert? get() = alert

internal val SignupFlowState.Title.value: LocValue get() = locValue

internal val SignupFlowState.Message.value: LocValue get() = locValue

internal val LocValue.text: String? get() = value

internal val PlayerIdentityResult.code: String get() = rawValue

/** Signed up with an active membership: the profile gate comes next. */
internal val ModeFields.onNGPSignupProfileGateMode: ModeFields.OnNGPSignupMembershipActiveMode?
    get() = onNGPSignupMembershipActiveMode

/** A login configuration's country as the phone-number fields read it. */
internal val NgpLoginConfigurationQuery.Country.id: String get() = code

internal val NgpLoginConfigurationQuery.Country.dialCode: String? get() = phoneCodePrefix

internal val NgpLoginConfigurationQuery.Country.localized: NgpLoginConfigurationQuery.Name? get() = name

internal fun Status.statusCode(): com.netflix.mediaclient.StatusCode = getStatusCode()

internal fun com.netflix.mediaclient.StatusCode.isNetworkError(): Boolean = isNetworkFailure()

internal fun Status.hasDisplayMessage(): Boolean = shouldShowMessage()

internal fun Status.displayMessage(): String? = getDisplayMessage()

internal val SdkAuthViewModel.copyLinkData: com.netflix.mediaclient.ui.sign_up.CopyLinkData? get() = getCopyLinkData()

internal fun SdkAuthViewModel.isGuestModeEnabled(): Boolean = isGuestModeEnabled

internal val com.netflix.nfgsdk.internal.GameAppContext.sdkUiApi: com.netflix.mediaclient.ui.api.SdkUiApi? get() = uiApi
