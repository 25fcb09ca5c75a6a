/*
 * Gives the signup requests short names for the account-confirm and navigate-back answers, and for
 * the fields of SignupAccountConfirmRequest's confirm results.
 */
package com.netflix.mediaclient.service.user.signup

import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation

// The signup requests' names for the answers' parts.
internal val NgpSignupAccountConfirmMutation.Data.signup
    get() = ngpSignupAccountConfirm

/**
 * This shares the name signup with the confirm answer's property, and the receiver type tells them
 * apart.
 */
internal val NgpSignupNavigateBackMutation.Data.signup
    get() = ngpSignupNavigateBack

internal fun SignupAccountConfirmRequest.ConfirmResult.Failure.status() = status

internal fun SignupAccountConfirmRequest.ConfirmResult.Failure.signupFlowState() = signupFlowState

internal fun SignupAccountConfirmRequest.ConfirmResult.Success.signupFlowState() = signupFlowState

internal fun SignupAccountConfirmRequest.ConfirmResult.Success.accountFragment() = accountFields
