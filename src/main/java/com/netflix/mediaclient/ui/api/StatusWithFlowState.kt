package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

/** A sign-in or signup step's answer: its status and the signup flow state the server gave, if any. */
data class StatusWithFlowState(
    val status: Status,
    val flowState: SignupFlowState?
)
