/*
 * Renders Hawkins components in a Robolectric ComponentActivity and reads the merged semantics
 * tree to check what accessibility services would be told. Each test builds a fresh activity, sets
 * Compose content, and idles the main looper so composition and layout finish. It then finds the
 * single Compose root among the decor view's descendants. The checkbox test compares the reported
 * error text with the component enabled and disabled. The chip test checks the Disabled property,
 * then dispatches a raw down/up touch pair at the chip's centre and expects the click handler not
 * to have run.
 */
package com.netflix.hawkins

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.chip.HawkinsChip
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckboxText
import com.netflix.hawkins.consumer.component.text.TextContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HawkinsCheckboxTest {

    /**
     * Depth-first walk that returns the view itself followed by all of its descendants; a plain
     * View yields a one-element list.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun reportedErrors(enabled: Boolean): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HawkinsCheckbox(
                selected = false,
                text = HawkinsCheckboxText(TextContent.Plain("Accept"), errorMessage = "Required"),
                onSelectedChange = {},
                enabled = enabled,
            )
        }
        // Runs the queued composition and layout so that semantics nodes exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the content produced no Compose root or more than one.
        val root = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
        // Collects the Error value of every merged node that carries one; mapNotNull drops nodes
        // without it, so an empty list means no error is announced.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Error) }
    }

    @Test
    fun errorIsReportedOnlyWhileEnabled() {
        assertEquals(listOf("Required"), reportedErrors(enabled = true))
        assertEquals(emptyList<String>(), reportedErrors(enabled = false))
    }

    @Test
    fun aDisabledChipIgnoresATapAndIsAnnouncedAsDisabled() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HawkinsChip(onClick = { taps++ }, enabled = false, text = "Puzzle") }
        shadowOf(Looper.getMainLooper()).idle()
        val root = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
        val chip = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Puzzle") }
        assertTrue(chip.config.contains(SemanticsProperties.Disabled))
        // The user taps the chip's centre.
        val centre = chip.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, taps)
    }
}
