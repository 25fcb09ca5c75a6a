/*
 * Shows dialogs and then walks every view in the dialog window so that each child inherits its
 * layout direction from its parent. The walk runs after show(), when the window's decor view holds
 * the dialog content; the show overloads only forward to showRtl and createRtl.
 */
package com.netflix.mediaclient.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.JvmStatic

object RtlDialogs {
    @JvmStatic
    fun createRtl(builder: AlertDialog.Builder): Dialog {
        val dialog = builder.create()
        return showRtl(dialog)
    }

    private fun setRtlRecursively(viewGroup: ViewGroup) {
        val childrenCount = viewGroup.childCount
        for (position in 0 until childrenCount) {
            viewGroup.getChildAt(position)?.let { child ->
                child.layoutDirection = View.LAYOUT_DIRECTION_INHERIT
                if (child is ViewGroup) {
                    setRtlRecursively(child)
                }
            }
        }
    }

    @JvmStatic
    fun showRtl(dialog: Dialog): Dialog {
        dialog.show()
        (dialog.window?.decorView as? ViewGroup)?.let {
            setRtlRecursively(it)
        }
        return dialog
    }

    /** Shows [dialog] as [showRtl] does (DialogUtils.show). */
    @JvmStatic
    fun show(dialog: Dialog): Dialog = showRtl(dialog)

    /** Creates and shows the builder's dialog as [createRtl] does (DialogUtils.show). */
    @JvmStatic
    fun show(builder: AlertDialog.Builder): Dialog = createRtl(builder)
}
