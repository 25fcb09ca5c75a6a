package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter(private val logger: ClLogger) {
    fun reportStatus(category: ErrorType, status: Status) {
        // A status without a message is still reported, with an empty summary.
        val details = status.getMessage() ?: ""
        report(category, details, status, true)
    }

    /** [reportStatus] under the name the screens call it by. */
    fun logError(category: ErrorType, status: Status) = reportStatus(category, status)

    /** [report] under the name the screens call it by. */
    fun logError(category: ErrorType, summary: String, status: Status, handled: Boolean) = report(category, summary, status, handled)

    /** [reportMessage] under the name the screens call it by. */
    fun logErrorWithCode(category: ErrorType, summary: String, code: String) = reportMessage(category, summary, code)

    /** [reportMessage] under the name the screens call it by. */
    fun logError(category: ErrorType, summary: String, detailString: String) = reportMessage(category, summary, detailString)

    /** [reportMessage] under the name the game menu calls it by. */
    fun report(category: ErrorType, summary: String, detailString: String) = reportMessage(category, summary, detailString)

    fun reportMessage(category: ErrorType, summary: String, detailString: String) {
        // The same detail string fills both the message and the detail fields.
        send(category, summary, detailString, detailString, true)
    }

    fun report(category: ErrorType, summary: String, status: Status, handled: Boolean) {
        // The detail holds the code's numeric value and the message holds its enum name; a code
        // with value 5 gives detail "5".
        val detailString = status.getStatusCode().getValue().toString()
        send(category, summary, detailString, status.getStatusCode().name, handled)
    }

    private fun send(category: ErrorType, summary: String, detailString: String, message: String, handled: Boolean) {
        // The summary is sent as a one-element array. The session id and SDK type are read from
        // NetflixPlatformProvider at send time.
        logger.logEvent(
            ErrorOccurred(
                null,
                category,
                null,
                ErrorDetails(
                    message,
                    detailString,
                    handled,
                    null,
                    arrayOf(summary),
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }
}
