package com.netflix.mediaclient.service.user.guest

import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

// The guest requests' names for the answers' parts.
internal val CreateGuestAccountMutation.Data.createGuestAccount
    get() = ngpSignupGuestAccount

internal val CreateGuestAccountMutation.Account.fields
    get() = accountFields

internal val NgpSignupGuest2RegisteredGuestMutation.Data.signup
    get() = ngpNonRegisteredGuestToRegisteredGuest

/** A flow state's step is its mode (named by its GraphQL type). */
internal val SignupFlowState.metrics: SignupFlowState.Mode
    get() = mode

internal val SignupFlowState.Mode.name: String
    get() = __typename
