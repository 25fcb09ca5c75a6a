package com.netflix.nfgsdk.internal.cloudsave.config

/** The cloud-save metrics under the name the request queue hands its client. */
internal typealias CloudSaveConfig = com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
