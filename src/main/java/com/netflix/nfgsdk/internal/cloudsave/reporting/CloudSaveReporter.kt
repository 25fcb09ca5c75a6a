package com.netflix.nfgsdk.internal.cloudsave.reporting

/** The cloud-save metrics under the name the read and delete operations take them by. */
internal typealias CloudSaveReporter = com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
