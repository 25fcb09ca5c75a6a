package com.netflix.nfgsdk.internal.cloudsave.model

import com.netflix.nfgsdk.internal.cloudsave.remote.CloudSaveResult

/** A slot request's result under the name the cloud-save helpers ([com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils]) use. */
internal typealias SlotResult = CloudSaveResult
