package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.content.Context

/** Told when a view's content (an image, a list) has rendered, failed or been dropped. */
fun interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}

/** Ends the screen's render navigation level with the reason (see [endNavigationLevelSession]). */
fun reportRenderCompletion(context: Context, reason: RenderCompletionReason) {
    context.endNavigationLevelSession(reason)
}

/** [reportRenderCompletion] for callers that reach it through this object. */
object NavigationQoe {
    fun reportRenderCompletion(context: Context, reason: RenderCompletionReason) =
        com.netflix.nfgsdk.internal.qoe.api.navigation.reportRenderCompletion(context, reason)
}
