package com.netflix.mediaclient.util

import android.os.Bundle
import android.view.View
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

/** [View.applyWindowInsets] for callers that pass the view and the sides in order. */
object WindowInsetsHelper {
    @JvmStatic
    fun applyInsets(
        view: View,
        paddingStart: Boolean,
        paddingEnd: Boolean,
        paddingTop: Boolean,
        paddingBottom: Boolean,
        marginStart: Boolean,
        marginEnd: Boolean,
        marginBottom: Boolean,
        spacingProvider: () -> ViewSpacing,
    ) = view.applyWindowInsets(
        paddingStart, paddingEnd, paddingTop, paddingBottom, marginStart, marginEnd, marginBottom,
        spacingProvider = spacingProvider,
    )
}
