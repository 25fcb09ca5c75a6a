package com.netflix.games.performance.crashreporting

import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureNamespace

// The crash reporter's two settings, read from the SDK config's feature entitlements.

/** Files may go with crash reports when the config entitles the game to BACKTRACE_ATTACHMENT. */
internal fun SdkConfigAgent.isCrashAttachmentEnabled(): Boolean =
    getFeatureUtilities().isEnabled(NGPFeatureNamespace.BACKTRACE_ATTACHMENT)

/** Crash data is scrubbed for a kids game (KIDS_GAME): the player id is hashed, attributes dropped. */
internal fun SdkConfigAgent.shouldScrubCrashData(): Boolean =
    getFeatureUtilities().isEnabled(NGPFeatureNamespace.KIDS_GAME)
