package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.android.app.Status

// The error screen's helpers under the names it imports.
typealias ErrorFormat = ErrorMessages
typealias ViewSpacing = BaseBounds
typealias StatusBundleWriter = StatusBundles
typealias ErrorStatusUtils = StatusBundles

/** The error screen's status in its arguments ([StatusBundles]). */
object ErrorStatusArgs {
    @JvmStatic
    fun toBundle(status: Status): Bundle = Bundle().also { StatusBundles.putStatus(status, it) }

    /** The status in [bundle]; a missing code reads as [defaultCode], an unknown one as the default status. */
    @JvmStatic
    fun fromBundle(bundle: Bundle, defaultCode: Int): Status = StatusBundles.fromBundle(bundle, defaultCode)!!
}

/** [applyWindowInsets] under the name the error screen calls. */
object WindowInsetsHelper {
    val applyInsets = ::applyWindowInsets
}
