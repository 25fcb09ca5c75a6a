package com.netflix.mediaclient.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Makes small views easier to touch. */
object TouchTargetUtils {
    /**
     * Gives [view] a touch area of at least [minSize] pixels each way, through a touch delegate on
     * its parent; touches in that area go to [target].
     */
    @JvmStatic
    fun expandTouchTarget(view: View, target: View, minSize: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val rect = Rect()
            view.getHitRect(rect)
            val extraWidth = (minSize - rect.width()).coerceAtLeast(0) / 2
            val extraHeight = (minSize - rect.height()).coerceAtLeast(0) / 2
            rect.inset(-extraWidth, -extraHeight)
            parent.touchDelegate = TouchDelegate(rect, target)
        }
    }
}
