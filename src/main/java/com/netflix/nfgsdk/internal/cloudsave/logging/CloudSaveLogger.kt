package com.netflix.nfgsdk.internal.cloudsave.logging

import com.netflix.nfgsdk.internal.cloudsave.db.Slot

/**
 * Receives the stored slots when the cloud-save database is logged.
 */
internal fun interface CloudSaveLogger {
    fun log(slots: List<Slot>)
}
