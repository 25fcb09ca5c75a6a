package com.netflix.nfgsdk.internal.cloudsave.util

import java.util.UUID

/** Ids that tie the start and the end of one SDK request together in the logs and metrics. */
object RequestIds {
    fun newRequestId(): String = UUID.randomUUID().toString()
}
