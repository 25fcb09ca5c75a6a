/*
 * Returns the value of getProcessorCountFromProc as a HawkinsIcon; Java callers reach it via the
 * ProcessorCountMetrics class.
 */
@file:JvmName("ProcessorCountMetrics")

package com.netflix.hawkins.consumer.icons

public fun HawkinsIcon.Companion.processorCountIcon(): HawkinsIcon {
    return getProcessorCountFromProc
}
