package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import java.util.concurrent.atomic.AtomicReference

/**
 * Class to manage lifecycle of a [ComposeView]. This makes
 * sure composeView is always attached to `android.R.id.content`, and that
 * the ComposeView is removed once no queued content is left to show.
 */
class ComposeViewOverlayManager(private val activity: ComponentActivity) {
    private val currentView = AtomicReference<ComposeView?>()
    private val pending = mutableListOf<ComposeOverlayEntry>()
    private val currentOnDispose = AtomicReference<() -> Unit>()

    /**
     * @param immediate - Whether to immediately replace the content of the compose view
     *                    with the passed [onDispose] callback and [content] composable.
     *                    Otherwise the content is queued until [showNext] is called.
     * @param onDispose Callback to run when this content is replaced immediately by other content.
     * @param content The content to display in the overlay.
     */
    fun show(
        immediate: Boolean,
        onDispose: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // The value returned by the lambda becomes the current view: a new view when none exists,
        // the same view when content is replaced or queued.
        currentView.getAndUpdate { view ->
            if (view == null) {
                attachToContent(onDispose, content)
            } else if (immediate) {
                // The previous content's onDispose runs only here, when it is replaced
                // immediately; showNext swaps content without calling it.
                disposeCurrentContent()
                replaceContent(view, onDispose, content)
            } else {
                pending.add(ComposeOverlayEntry(content, onDispose))
                view
            }
        }
    }

    /**
     * Add the pending queued content to the overlay, or remove the overlay if nothing is queued.
     */
    fun showNext() {
        // Entries are shown in the order they were queued. An empty queue removes the overlay and
        // clears the view, so the next show attaches a fresh one.
        val next = pending.removeFirstOrNull()
        if (next == null) {
            currentView.getAndUpdate {
                removeOverlay(it)
            }
        } else {
            currentView.getAndUpdate {
                replaceContent(it, next.onDispose, next.content)
            }
        }
    }

    // Runs the dispose callback of the content currently shown.
    private fun disposeCurrentContent() {
        currentOnDispose.get().invoke()
    }

    /**
     * Returns null if the activity has no content container. The view then stays unset, onDispose
     * is not recorded, and the content is dropped.
     */
    private fun attachToContent(onDispose: () -> Unit, content: @Composable () -> Unit): ComposeView? {
        // 1. Lifecycle
        val lifecycle = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)

        // 2. attach ComposeView
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = container?.let {
            ComposeView(activity).also { view ->
                container.addView(view)

                // Owners are set before setContent, so the composition can find the lifecycle and
                // saved-state owners. The composition is disposed when the activity is destroyed.
                view.setViewCompositionStrategy(lifecycle)
                view.setViewTreeLifecycleOwner(activity)
                view.setViewTreeSavedStateRegistryOwner(activity)
            }
        }

        // 3. set compose content
        if (view == null) {
            Log.i(logTag, "Couldn't create compose overlay view")
        } else {
            view.setContent(content)
            currentOnDispose.set(onDispose)
        }
        return view
    }

    private fun replaceContent(
        view: ComposeView?,
        onDispose: () -> Unit,
        content: @Composable () -> Unit,
    ): ComposeView? {
        view?.apply {
            // The old composition is torn down before the new content is set on the same view.
            disposeComposition()
            setContent(content)
            currentOnDispose.set(onDispose)
        }
        return view
    }

    /**
     * Always returns null, so the cleared reference lets a later show attach a new view.
     */
    private fun removeOverlay(view: ComposeView?): ComposeView? {
        view?.apply {
            disposeComposition()
            val container = activity.findViewById<ViewGroup>(android.R.id.content)
            container?.removeView(view)
        }
        return null
    }

    companion object : LogTag("ComposeViewOverlayManager")
}
