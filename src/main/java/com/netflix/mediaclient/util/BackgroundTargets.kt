/*
 * Glide targets that apply a loaded Drawable as a background, either to a View or to an Activity's
 * window. Glide hands the decoded drawable to onResourceReady, and onLoadCleared does nothing, so
 * clearing a request leaves the last background in place.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.netflix.mediaclient.Log

class BackgroundTargets {
    class ViewBackgroundTarget(private val view: View) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No resources to clean up
        }
    }

    class SafeWindowBackgroundTarget(private val activity: Activity) :
        CustomTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            try {
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise, so the catch covers the window call only in the first case.
                activity.runOnUiThread {
                    // The check happens when the block runs, so a window being torn down is not
                    // given a background.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.window.setBackgroundDrawable(resource)
                    }
                }
            } catch (e: Exception) {
                Log.e("SafeWindowBackgroundTarget", "Failed to set window background", e)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // No resources to clean up
        }

        companion object
    }
}
