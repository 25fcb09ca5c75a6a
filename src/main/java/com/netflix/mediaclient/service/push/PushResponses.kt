/*
 * Each accessor returns one generated mutation property as it stands, with no checks or
 * conversion.
 */
package com.netflix.mediaclient.service.push

import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation

// The push mutations' answers under the names the register and revoke tasks read.
internal fun RegisterPushConsentMutation.Data.registerResponse() = registerPushConsent
/**
 * This list can be null; the register task treats null as a failure and reads only its first
 * entry.
 */
internal fun RegisterPushConsentMutation.RegisterPushConsent.infoList() = infos
internal fun RegisterPushConsentMutation.Info.success() = success
internal fun RevokePushConsentMutation.Data.revokeResponse() = revokePushConsent
internal fun RevokePushConsentMutation.RevokePushConsent.infoList() = infos
internal fun RevokePushConsentMutation.Info.success() = success
