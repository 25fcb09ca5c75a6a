/*
 * Writes a status into a Bundle and reads it back, checking its code, show-message flag and
 * display message; reading an empty bundle with an unknown code yields the shared default status.
 */
package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatusBundlesTest {
    @Test
    fun statusSurvivesTheBundle() {
        val status = MutableStatus(StatusCode.NO_CONNECTIVITY).apply {
            setShowMessage(true)
            setDisplayMessage("offline")
        }
        val bundle = Bundle()
        StatusBundles.putStatus(status, bundle)

        // The second argument is the code used when the bundle holds none; here the stored
        // NO_CONNECTIVITY must come back instead of OK.
        val back = StatusBundles.fromBundle(bundle, StatusCode.OK.value)!!
        assertEquals(StatusCode.NO_CONNECTIVITY, back.getStatusCode())
        assertTrue(back.shouldShowMessage())
        assertEquals("offline", back.getDisplayMessage())
    }

    @Test
    fun unknownCodeGivesTheDefaultStatus() {
        // assertSame requires the very CommonStatus.DEFAULT instance, not just an equal status.
        assertSame(CommonStatus.DEFAULT, StatusBundles.fromBundle(Bundle(), 12345))
    }
}
