package com.netflix.nfgsdk.internal.cloudsave.d

/** The cloud-save metrics under the name the slot syncer imports. */
internal typealias CloudSaveMetrics = com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
