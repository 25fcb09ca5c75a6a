package com.netflix.nfgsdk.internal.qoe.api.capture

import com.netflix.nfgsdk.internal.qoe.api.metrics.MetricType

/** The kind of a core performance capture (FPS, CPU, battery, memory) is the [MetricType]. */
typealias CaptureType = MetricType
