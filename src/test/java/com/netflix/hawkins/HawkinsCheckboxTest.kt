package com.netflix.hawkins

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckboxText
import com.netflix.hawkins.consumer.component.text.TextContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HawkinsCheckboxTest {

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
        shadowOf(Looper.getMainLooper()).idle()
        val root = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Error) }
    }

    @Test
    fun errorIsReportedOnlyWhileEnabled() {
        assertEquals(listOf("Required"), reportedErrors(enabled = true))
        assertEquals(emptyList<String>(), reportedErrors(enabled = false))
    }
}
