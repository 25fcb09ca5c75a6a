package com.netflix.mediaclient.ui.impl

import android.app.Activity
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

// The names SdkUiImpl calls, in the form the platform, its agent repository and the auth types declare them.

/** The platform as NetflixPlatformProvider holds it. */
internal fun NetflixPlatformProvider.getNetflixPlatformProperty(): NetflixPlatformImpl? = netflixPlatformProperty

/** The platform's agents (services). */
internal val NetflixPlatformImpl.services: AgentRepository get() = getAgentRepository()

/** The activity lifecycle state the SDK tracks. */
internal val AgentRepository.activityHolder: AppStateTracker get() = getAppLifecycleState()

/** The activity on top, null when none is. */
internal val AppStateTracker.activity: Activity? get() = currentActivity

internal suspend fun GameUserManager.fetchRegistrationConfig(): RegistrationConfigResult = getRegistrationConfig()

internal val NgpRegistrationConfigurationMutation.Data.configuration: NgpRegistrationConfigurationMutation.NgpSignupInit?
    get() = ngpSignupInit

internal fun NgpRegistrationConfigurationMutation.NgpSignupInit.signupFlowState(): SignupFlowState = signupFlowState

internal fun SdkLastSignupFlowState.setLastSignupFlowState(state: SignupFlowState?) {
    lastSignupFlowState = state
}
