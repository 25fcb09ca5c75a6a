package com.netflix.mediaclient.ui.sign_up

import kotlin.time.Duration.Companion.seconds

/**
 * This is a top-level constant, so it is visible as Tag across the whole package.
 */
const val Tag = "nf_copy_url"

internal val CopyUrlTimeout = 60.seconds
