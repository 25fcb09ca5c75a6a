/*
 * Checks the Loggable helpers with a LogcatLogger under the tag svc. logFailure writes only
 * Failure outcomes, as errors, and logWarn writes a warning. Both appear under the tag with the
 * nf_ prefix.
 */
package com.netflix.games.logging

import android.util.Log
import com.netflix.games.LogcatLogger
import com.netflix.games.Outcome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggableTest {
    private val service = object : Loggable {
        override val logger: Logger = LogcatLogger()
        override val tag = "svc"
    }

    @Test
    fun onlyFailuresReachTheLoggerAsErrorsUnderThePrefixedTag() {
        ShadowLog.clear()
        service.logFailure(Outcome.Success("fine"))
        service.logFailure(Outcome.Failure("boom"))
        service.logWarn("slow")

        val logs = ShadowLog.getLogsForTag("nf_svc").map { it.type to it.msg }
        // The Success outcome added no line, so exactly two entries appear, in call order and at
        // these levels.
        assertEquals(listOf(Log.ERROR to "boom", Log.WARN to "slow"), logs)
    }
}
