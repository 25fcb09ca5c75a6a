package com.netflix.mediaclient.service.user.ngp

import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

// The signup requests' names for the statuses' detail and the answers' parts.

internal fun NetflixStatus.setDetail(detail: String) = setMessage(detail)

/** A status not marked detailed drops the detail it was given. */
internal fun NetflixStatus.markDetailed(detailed: Boolean) {
    if (!detailed) setMessage(null)
}

internal fun ProfileSwitchMutation.LocalizedString.message(): String? = value

internal fun NgpSignupReturningAccountContinueMutation.Data.signup() = ngpSignupReturningAccountContinue

internal fun NgpSignupReturningAccountContinueMutation.NgpSignupReturningAccountContinue.signupFlowState() = signupFlowState
