/*
 * Lists the performance metric kinds: frame rate, CPU, battery and three memory measures.
 */
package com.netflix.nfgsdk.internal.qoe.api.metrics

enum class MetricType {
    FPS,
    CPU,
    Battery,

    SystemMemory,
    RuntimeMemory,
    ProcessMemory,
}
