/*
 * Hands back the value of readProcFile as a HawkinsIcon; Java callers reach it via the CpuMetrics
 * class.
 */
@file:JvmName("CpuMetrics")

package com.netflix.hawkins.consumer.icons

public fun HawkinsIcon.Companion.cpuMetricsIcon(): HawkinsIcon {
    return readProcFile
}
