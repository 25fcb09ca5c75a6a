package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthInfo
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The platform's client-log agent: starts the client log (LoggerInitializer), sends the events logged so far (the user agent has them sent
 * at a logout and before a profile switch) and measures the time since logging started.
 */
class LoggingAgentImpl(context: PlatformClientContext, dependencies: List<String>, clLogger: ClLogger) :
    BaseAgent(context, dependencies, clLogger), LoggingAgent {
    @Volatile
    private var startTimeMs = 0L

    override fun getAgentName(): String = "LoggingAgent"

    override fun doInit() {
        LoggerInitializer.initialize(context)
        startLogging()
        initCompleted(CommonStatus.OK)
    }

    override fun startLogging() {
        startTimeMs = TimeProvider.clock.now()
    }

    override fun getElapsedTime(): Long = TimeProvider.clock.now() - startTimeMs

    override fun flush() = Logger.flush()

    /** No device authentication is reported along with the logs. */
    override fun getDeviceAuth(): DeviceAuthInfo? = null

    override fun upload() = Logger.flush()

    override fun reset() = startLogging()
}
