package com.netflix.games.performance.crashreporting

import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.mediaclient.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The crash core CrashReporterHolder creates. It keeps the breadcrumbs, attributes and attachments
 * it is given and, from its creation on, reports an uncaught exception with them (and with the
 * config, once initialize has set it) before handing the exception on to the handler that was
 * installed before it. Reports are kept in [reports] and logged; an upload to a crash service is
 * not part of this code.
 */
class DefaultCrashReporter : NoOpCrashReporter(TAG) {

    /**
     * One uncaught exception with what was kept when it happened.
     */
    data class Report(
        val threadName: String,
        val throwable: Throwable,
        val breadcrumbs: List<String>,
        val attributes: Map<String, String>,
        val attachments: List<File>,
        val handledExceptions: Int,
        val config: CrashReporterConfig?,
    )

    private val crumbs = CopyOnWriteArrayList<String>()
    private val attributes = ConcurrentHashMap<String, String>()
    private val attachments = CopyOnWriteArrayList<File>()
    private val handled = CopyOnWriteArrayList<Throwable>()
    private val kept = CopyOnWriteArrayList<Report>()

    val reports: List<Report> get() = kept

    /** A termination an earlier run saved (UncaughtExceptionSaver), with that run's breadcrumbs. */
    data class SavedReport(val termination: GameTermination, val breadcrumbs: List<String>)

    private val saved = CopyOnWriteArrayList<SavedReport>()

    /** The earlier runs' terminations, reported at this start. */
    val previousRuns: List<SavedReport> get() = saved

    /** The breadcrumbs left so far in this run. */
    val breadcrumbs: List<String> get() = crumbs.toList()

    fun reportSaved(termination: GameTermination, breadcrumbs: List<String>) {
        saved.add(SavedReport(termination, breadcrumbs))
        Log.e(TAG, "Earlier run ended by ${termination.errorDetails?.errorCode}: ${termination.errorDetails?.errorString}, breadcrumbs=$breadcrumbs")
    }

    init {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            report(thread, e)
            previous?.uncaughtException(thread, e)
        }
    }

    private fun report(thread: Thread, e: Throwable) {
        // The config is there only once initialize has run.
        val currentConfig = runCatching { config }.getOrNull()
        val report = Report(
            thread.name, e, crumbs.toList(), attributes.toMap(), attachments.toList(), handled.size, currentConfig
        )
        kept.add(report)
        Log.e(TAG, "Uncaught exception on ${thread.name}, breadcrumbs=${report.breadcrumbs}", e)
    }

    override fun logHandledException(e: Throwable) {
        handled.add(e)
    }

    override fun leaveBreadcrumb(key: String) {
        crumbs.add(key)
    }

    override fun addAttribute(key: String, value: String) {
        attributes[key] = value
    }

    override fun addAttachment(file: File) {
        attachments.add(file)
    }

    override fun removeAllAttachments() {
        attachments.clear()
    }

    companion object {
        private const val TAG = "nf_DefaultCrashReporter"
    }
}
