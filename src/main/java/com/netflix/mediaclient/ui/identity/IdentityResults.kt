package com.netflix.mediaclient.ui.identity

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestHandleRequest

// The handle requests' results under the names the handle screen reads them by.
val CheckHandleAvailabilityRequest.Result.alertFields: AlertFields? get() = alert
val SetHandleRequest.Result.alertFields: AlertFields? get() = alert

/** How long to wait before another suggestion may be asked for. */
fun SuggestHandleRequest.Result.delayMillis(): Long = retryMs.toLong()

// The outcome and alert texts under the names the handle screen reads them by.
val CheckHandleAvailabilityRequest.Result.result get() = status
val SetHandleRequest.Result.result get() = status
val AlertFields.action: AlertFields.DismissAction? get() = dismissAction
val AlertFields.Title.localizedText: LocalizedStringFields get() = localizedStringFields
val AlertFields.Message.localizedText: LocalizedStringFields get() = localizedStringFields
val AlertFields.Label.localizedText: LocalizedStringFields get() = localizedStringFields
val LocalizedStringFields.text: String? get() = value
