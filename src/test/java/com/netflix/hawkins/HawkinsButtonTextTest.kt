/*
 * Renders Hawkins components in a bare ComponentActivity under Robolectric and inspects them
 * through their Compose semantics. render provides the theme and colour mode as composition
 * locals, records resolved button surface colours into the caller's map during composition, idles
 * the main looper so composition runs, then returns every text in the merged semantics tree. The
 * tests compare those texts and colours in Dark and Light modes. The last test checks a selectable
 * button's modifier chain for a border.
 */
package com.netflix.hawkins

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.SelectableButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimary
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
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
class HawkinsButtonTextTest {

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * sampled is filled as a side effect of composition, so it is complete only after the looper
     * has been idled.
     */
    private fun render(mode: ColorMode, sampled: MutableMap<String, Color>): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(
                LocalHawkinsTheme provides HawkinsTheme.Base,
                LocalHawkinsThemeMode provides mode,
            ) {
                // resolveColor reads the theme and mode provided just above, so it must be called
                // inside this provider block.
                sampled["brand"] = resolveColor(ButtonSurfaceBrand)
                sampled["primary"] = resolveColor(ButtonSurfacePrimary)
                Column {
                    HawkinsButton(type = HawkinsButtonType.Brand, text = "Play", onClick = {})
                    HawkinsText(text = "Hello Hawkins", style = TextStyle.Default)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the window holds no Compose root or more than one.
        val root = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
    }

    @Test
    fun buttonAndTextRenderInHawkinsTheme() {
        val sampled = mutableMapOf<String, Color>()
        val texts = render(ColorMode.Dark, sampled)
        assertTrue(texts.toString(), texts.containsAll(listOf("Play", "Hello Hawkins")))
        // In Dark mode the brand surface must resolve to exactly Color(229, 9, 20, 255) and the
        // primary surface to white.
        assertEquals(Color(229, 9, 20, 255), sampled["brand"])
        assertEquals(Color.White, sampled["primary"])
    }

    @Test
    fun colourFollowsTheColourMode() {
        val sampled = mutableMapOf<String, Color>()
        render(ColorMode.Light, sampled)
        // Light mode resolves the same primary token to black instead of white.
        assertEquals(Color.Black, sampled["primary"])
    }

    @Test
    fun anUnselectedSelectableButtonIsOutlinedByDefault() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // No LocalHawkinsThemeMode is provided, so the button renders with that local's
            // default mode.
            CompositionLocalProvider(LocalHawkinsTheme provides HawkinsTheme.Base) {
                SelectableButton(title = "Friends", selected = false, onClick = {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
        // With merging off, the button's own node is found by its Button role, apart from its text
        // child.
        val button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        // the border is drawn by a border modifier on the button's surface
        val modifiers = button.layoutInfo.getModifierInfo().map { it.modifier.javaClass.simpleName }
        // Only simple class-name prefixes are compared, so any modifier class whose name starts
        // with Border passes.
        assertTrue(modifiers.toString(), modifiers.any { it.startsWith("Border") })
    }
}
