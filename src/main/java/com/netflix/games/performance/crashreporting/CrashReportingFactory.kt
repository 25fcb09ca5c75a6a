/*
 * Builds the public crash-reporting API. The shared core from CrashReporterHolder is wrapped in a
 * CrashReporter bound to the service's Context and logger, and then in a CrashReportingWrapper.
 */
package com.netflix.games.performance.crashreporting

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.ServiceContext
import com.netflix.mediaclient.service.config.SdkConfigAgent

object CrashReportingFactory {
    @JvmStatic
    fun create(
            clLogger: ClLogger,
            sdkConfigAgent: SdkConfigAgent,
            service: ServiceContext
    ): CrashReportingApi {
        val core: CrashReporterCore = CrashReporterHolder.getInstance()
        return CrashReportingWrapper(CrashReporter(service.context, core, clLogger))
    }
}
