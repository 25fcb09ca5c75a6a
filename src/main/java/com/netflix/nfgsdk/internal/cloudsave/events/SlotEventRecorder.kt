package com.netflix.nfgsdk.internal.cloudsave.events

/** The cloud-save metrics under the name the operation manager records failures through. */
internal typealias SlotEventRecorder = com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
