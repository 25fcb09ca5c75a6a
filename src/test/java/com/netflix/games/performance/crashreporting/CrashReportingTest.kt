/*
 * Starts the game's MainActivity under Robolectric and waits, in init, until the crash reporter's
 * config can be read. crashOnAThread throws on a new thread and returns the last report the
 * DefaultCrashReporter recorded, checking its throwable and thread name. The tests check three
 * things: breadcrumbs left through NetflixSDKWrapper travel with that report; a handled exception
 * is counted and the uncaught one is saved and read back by ErrorStore.reportSaved as a previous
 * run; and an added attachment is not in the report.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.AppStartTestRunner
import ie.velnozo.puzzlegods.MainActivity
import ie.velnozo.puzzlegods.NetflixSDKWrapper
import ie.velnozo.puzzlegods.PuzzleGodsApplication
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The game's breadcrumbs go with the report of an uncaught exception. */
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
@RunWith(AppStartTestRunner::class)
class CrashReportingTest {
    /**
     * Initialized before the init block runs, so init can pass it to getConfig.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    init {
        // The SDK's start (NetflixSdkImpl) initializes the crash reporter with its config.
        com.netflix.mediaclient.ui.profiles_gate.SignInTesting.await("the crash reporter's start") {
            // runCatching turns any throw from getConfig into null, which keeps await waiting.
            runCatching { CrashReporterHolder.getInstance().getConfig(activity) }.getOrNull()
        }
    }

    private fun crashOnAThread(crash: Throwable): DefaultCrashReporter.Report {
        // The thrown exception reaches the uncaught-exception handling that the crash reporter's
        // report comes from.
        val thread = Thread { throw crash }
        thread.start()
        // join returns only after the thread has ended, and so after its uncaught-exception
        // handling has run, so the report exists when read below.
        thread.join()
        // last() fails if no report was recorded; the cast expects the holder's instance to be a
        // DefaultCrashReporter.
        val report = (CrashReporterHolder.getInstance() as DefaultCrashReporter).reports.last()
        assertSame(crash, report.throwable)
        assertEquals(thread.name, report.threadName)
        return report
    }

    @Test
    fun anUncaughtExceptionIsReportedWithTheGamesBreadcrumbs() {
        NetflixSDKWrapper.static_leaveBreadcrumb("world 2 entered")
        NetflixSDKWrapper.static_leaveBreadcrumb("boss fight started")

        val report = crashOnAThread(IllegalStateException("native bridge lost"))

        // takeLast(2) allows earlier breadcrumbs, such as from the app's start, to come before the
        // two left here.
        assertEquals(listOf("world 2 entered", "boss fight started"), report.breadcrumbs.takeLast(2))
    }

    @Test
    fun anUncaughtExceptionIsSavedAndReportedAtTheNextStartApartFromAHandledOne() {
        val api = (activity.application as PuzzleGodsApplication).sdkProvider.crashReportingApi
        api.logHandledException(IllegalArgumentException("bad level file"))
        NetflixSDKWrapper.static_leaveBreadcrumb("level 7 loaded")

        val report = crashOnAThread(IllegalStateException("renderer lost"))
        // The handled exception is counted once; the uncaught one is the report itself.
        assertEquals(1, report.handledExceptions)

        // The next start reports what UncaughtExceptionSaver saved, with that run's breadcrumbs.
        com.netflix.mediaclient.service.logging.ErrorStore.reportSaved(activity.application)
        // previousRuns holds what reportSaved read back; last() is expected to be the crash saved
        // just above.
        val saved = (CrashReporterHolder.getInstance() as DefaultCrashReporter).previousRuns.last()
        assertEquals("renderer lost", saved.termination.errorDetails.errorString)
        // An uncaught throw is saved with code unhandledException, and its message becomes the
        // errorString.
        assertEquals("unhandledException", saved.termination.errorDetails.errorCode)
        assertEquals("level 7 loaded", saved.breadcrumbs.last())
    }

    @Test
    fun anAttachmentWhileAttachmentsAreOffIsDropped() {
        val api = (activity.application as PuzzleGodsApplication).sdkProvider.crashReportingApi
        // The file is never written; only whether it reaches the report is checked.
        api.addAttachment(File(activity.filesDir, "save.json"))

        val report = crashOnAThread(IllegalStateException("after attaching"))

        // The report carries no attachment even though one was added before the crash.
        assertTrue(report.attachments.isEmpty())
    }
}
