package com.netflix.mediaclient.ui.widget

import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.netflix.cl.Logger

/** Base of the dialog fragments the SDK's screens show. */
abstract class NetflixDialogFragment : DialogFragment() {
    /**
     * Sizes the dialog's window to [percentage] of the screen width, at most [maxWidthDp] when
     * given; the height wraps the content.
     */
    fun setWidthPercent(percentage: Int, maxWidthDp: Int? = null) {
        val metrics = resources.displayMetrics
        var width = metrics.widthPixels * percentage / 100
        maxWidthDp?.let {
            width = minOf(width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), metrics).toInt())
        }
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** [setWidthPercent] for the given dialog, as the sign-in dialogs call it. */
    fun setWidthPercent(fragment: NetflixDialogFragment, percentage: Int, maxWidthDp: Int) {
        fragment.setWidthPercent(percentage, maxWidthDp)
    }

    /** Ends the navigation session that opened this dialog (the exclusive Navigate session), if one is open. */
    fun endNavigateSession() {
        Logger.getExclusiveSession("Navigate")?.let { Logger.endSession(it.id) }
    }
}
