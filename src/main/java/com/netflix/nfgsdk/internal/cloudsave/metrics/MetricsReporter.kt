package com.netflix.nfgsdk.internal.cloudsave.metrics

/** The cloud-save metrics under the name the slot-ids operation reports through. */
internal typealias MetricsReporter = CloudSaveMetrics
