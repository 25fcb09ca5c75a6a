package com.netflix.nfgsdk.internal.cloudsave

/** A request's outcome as the cloud-save metrics log it: its status, by name and code. */
typealias Operation = CloudSaveStatus
