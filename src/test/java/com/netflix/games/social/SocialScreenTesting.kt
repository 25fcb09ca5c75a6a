/*
 * Flattens a view tree, collects the merged Compose semantics nodes of every Compose root found in
 * it, reads their texts, clicks a node by its text and steps the Robolectric main looper until a
 * condition holds. allViews feeds nodes, and nodes feeds texts and click, while dialogView
 * supplies the root for dialog checks. assertErrorDialogClosesScreen chains them: wait for any
 * dialog text, check the title and message, click OK, then wait for the activity to finish.
 */
package com.netflix.games.social

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The social screens' tests read what a window shows from its Compose semantics. */
internal fun allViews(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

/**
 * A null root gives an empty list. Because merging is on, the text inside a clickable is merged
 * into that clickable's node, which click relies on.
 */
internal fun nodes(root: View?): List<SemanticsNode> = root?.let(::allViews).orEmpty().filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

/**
 * A node with no Text property gives an empty list, and a merged node can hold several strings.
 */
internal fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

internal fun texts(root: View?) = nodes(root).flatMap(::texts)

/** The showing dialog's window. */
internal fun dialogView() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/** Moves the main looper on (time-bounded: a screen's animations never let it go idle) until [condition]. */
internal fun waitUntil(condition: () -> Boolean) {
    // The deadline is 20 seconds of wall-clock time, not looper time.
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Each turn advances the looper's clock by 20 ms and then sleeps 10 ms of real time, so
        // work on other threads can post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

/**
 * Takes the first node that has an OnClick action and whose merged texts contain text exactly; it
 * throws NoSuchElementException when no node matches.
 */
internal fun click(root: View?, text: String) =
    nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) }
        .config[SemanticsActions.OnClick].action!!.invoke()

/** The generic error dialog shows, and its OK (the first load having failed) leaves [screen]. */
internal fun assertErrorDialogClosesScreen(screen: Activity) {
    val app = RuntimeEnvironment.getApplication()
    // Waits for any text first, then reads the texts again, so the assertion runs against a
    // composed dialog.
    waitUntil { texts(dialogView()).isNotEmpty() }
    val texts = texts(dialogView())
    assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_title),
        app.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_message))))
    // click reads the dialog view again, so the dialog must still be showing at this point.
    click(dialogView(), app.getString(com.netflix.nfgsdk.R.string.label_ok))
    waitUntil { screen.isFinishing }
}
