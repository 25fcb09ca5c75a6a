/*
 * Opens the licences screen through its static starter and builds the activity from the intent
 * Robolectric recorded. It then reads the Compose semantics tree to check the listed texts, that a
 * library row launches a view intent for its source, and that the back arrow finishes the
 * activity.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.service.PlatformStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The licences screen, opened as the game menu opens it (ThirdPartyLicenseActivity.startActivity). */
@RunWith(AppStartTestRunner::class)
class ThirdPartyLicenseTest {
    /**
     * Depth-first walk that returns the view and then each of its descendants, so the Compose host
     * view is found wherever it sits under the decor view.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /**
     * A node without the Text property gives an empty list, not null.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun theLicencesAreListedAndALinkOpensItsPage() {
        PlatformStart.await()
        val app = RuntimeEnvironment.getApplication()
        ThirdPartyLicenseActivity.startActivity(app, newTask = true, netflixActivitySessionKey = "thirdPartyLicenses")
        // The starter was given the application, so the launched intent is read from the
        // application's shadow, not from an activity's.
        val activity = Robolectric.buildActivity(ThirdPartyLicenseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Runs the queued main-thread work so the composition has settled before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless the window holds exactly one Compose root. Merged nodes
        // report a clickable row's child texts on the row's own node, which lets the rows be found
        // by text below.
        val nodes = allViews(activity.window.decorView).filterIsInstance<RootForTest>().single()
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val texts = nodes.flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Open Source Licenses", "Android Jetpack", "Apache License 2.0")))

        // the row of the first library's source opens it in the browser
        nodes.single { "androidx" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://github.com/androidx/androidx", opened.dataString)

        // the top bar's back arrow closes the screen
        nodes.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }
}
