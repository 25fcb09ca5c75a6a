package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.command.Command

/** Logs a user command: the command's session, started and ended at once. */
fun logCommand(command: Command) {
    Logger.endSession(Logger.startSession(command))
}
