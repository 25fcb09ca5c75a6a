package com.netflix.nfgsdk.internal.cloudsave.queue.db

// Suspending wrapper that hands the entry to the DAO's insert.
suspend fun RequestDao_Impl.putRequestEntry(
    requestEntry: RequestEntry
) {
    // Errors from the insert are not caught here and reach the caller.
    insertRequest(requestEntry)
}
