package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Enums for status of the local records.
 */

internal enum class SyncStatus {
    /**
     * Reordering or inserting entries changes each ordinal, and with it what fromOrdinal and both
     * ordinal lists resolve to.
     */
    REMOTE,
    LOCAL_OFFLINE_WAITING_UPLOAD,
    CONFLICT,
    LOCAL_IN_FLIGHT;

    companion object {
        /**
         * Get [SyncStatus] item from [ordinal]
         */
        fun fromOrdinal(ordinal: Int): SyncStatus? {
            // Returns null for any ordinal outside the declared range rather than throwing, as
            // indexing values() directly would.
            return SyncStatus.values().find { it.ordinal == ordinal }
        }

        /**
         * Ordinals of the pending sync statuses
         */
        val pendingOrdinals: List<Int>
            get() = listOf(LOCAL_IN_FLIGHT.ordinal, LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)

        /**
         * Ordinals of the un-resolved sync statuses
         */
        val unresolvedOrdinals: List<Int>
            get() = listOf(
                LOCAL_IN_FLIGHT.ordinal,
                LOCAL_OFFLINE_WAITING_UPLOAD.ordinal,
                CONFLICT.ordinal
            )
    }
}
