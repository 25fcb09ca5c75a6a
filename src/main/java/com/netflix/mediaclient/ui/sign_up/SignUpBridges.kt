package com.netflix.mediaclient.ui.sign_up

import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.AccountUser
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidSignupAction
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionIcon as FeatureKind

// The names the sign-up copy-link screen reads the platform, the SDK config, the refreshed
// account and the copy-link mode by.

internal fun NetflixPlatformImpl.agentRegistry(): AgentRepository = getAgentRepository()

/** How the sign-up link is offered (copied, or opened in a web view): the SDK config's signup copy action. */
internal fun SdkConfigAgent.copyLinkType(): AndroidSignupAction = getSignupCopyAction()

internal fun SdkConfigAgent.trialStatus(): NGP_GameTrialStatus = getGameTrialStatus()

/** The SDK config query has no profile refresh interval, so the screen's default interval applies. */
internal fun SdkConfigAgent.profileRefreshIntervalSeconds(): Long? = null

/** How often the profile is refreshed while the screen is shown. */
internal val defaultRefreshInterval get() = CopyUrlTimeout

/** How often the auto-login link is renewed. */
internal val tokenRefreshDelayMillis get() = CopyLinkTimeout

internal val UserAgent.RefreshAccountResult.metrics: AccountData? get() = accountData

internal val AccountData.account: AccountUser? get() = primaryUser

internal val SignupFlowState.metrics: SignupFlowState.Mode get() = mode

internal val SignupFlowState.Mode.fields: ModeFields get() = modeFields

// The copy-link mode's parts, as CopyLinkDataMapper calls them.

internal fun ModeFields.OnNGPSignupCopyLinkMode.title(): ModeFields.Title4? = title

internal fun ModeFields.Title4.stringFields(): LocValue = locValue

internal fun LocValue.text(): String? = value

internal fun ModeFields.OnNGPSignupCopyLinkMode.content(): ModeFields.Description3? = description

internal fun ModeFields.Description3.stringFields(): LocValue = locValue

internal fun ModeFields.OnNGPSignupCopyLinkMode.signOut(): ModeFields.SignOut? = signOut

internal fun ModeFields.SignOut.stringFields(): LocValue = locValue

internal fun ModeFields.OnNGPSignupCopyLinkMode.features(): List<ModeFields.PlanFeature>? = planFeatures?.filterNotNull()

/** A plan feature's icon, as the feature kind of the same name. */
internal fun ModeFields.PlanFeature.icon(): FeatureKind? = icon?.rawValue?.let { raw -> FeatureKind.values().firstOrNull { it.rawValue == raw } }

internal fun ModeFields.PlanFeature.content(): ModeFields.Description4? = description

internal fun ModeFields.Description4.stringFields(): LocValue = locValue

/** "Do it later". */
internal fun ModeFields.OnNGPSignupCopyLinkMode.primaryCta(): ModeFields.DeferCopyLink? = deferCopyLink

internal fun ModeFields.DeferCopyLink.stringFields(): LocValue = locValue

/** "Copy link". */
internal fun ModeFields.OnNGPSignupCopyLinkMode.secondaryCta(): ModeFields.CopyLink? = copyLink

internal fun ModeFields.CopyLink.stringFields(): LocValue = locValue

internal fun ModeFields.OnNGPSignupCopyLinkMode.instructions(): ModeFields.CopyLinkInstruction? = copyLinkInstruction

internal fun ModeFields.CopyLinkInstruction.stringFields(): LocValue = locValue

internal val UserAgent.userType get() = getUserType()
