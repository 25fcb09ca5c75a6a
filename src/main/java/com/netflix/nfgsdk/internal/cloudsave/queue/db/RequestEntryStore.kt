package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * Generic storage abstraction for keeping [RequestEntry] objects.
 */
interface RequestEntryStore {

    /**
     * Retrieves the key fields of all stored requests.
     */
    suspend fun getKeys(): List<RequestEntryKeyFields>

    /**
     * Saves a new request identified by [profileGuid], [slotId] and [requestUuid] in the storage.
     */
    suspend fun insertEntry(profileGuid: String, slotId: String, requestUuid: String)

    /**
     * Fetches the current [RequestEntry] instance from the store.
     */
    suspend fun getEntry(profileGuid: String, requestUuid: String): RequestEntry?

    /**
     * Updates an existing [RequestEntry] object in the store.
     */
    suspend fun updateEntry(entry: RequestEntry)

    /**
     * Fetches the current sequence value; [assignSequence] hands out the value after it.
     */
    suspend fun nextSequence(): Long

    /**
     * Returns the current number of elements in the store.
     */
    suspend fun count(): Int

    /**
     * Assigns a sequence number to a request entry.
     * The entry gets the value following [nextSequence] and is then written back with [updateEntry].
     */
    suspend fun assignSequence(entry: RequestEntry) {
        // The entry takes the value after the current one: if nextSequence returns 7, the entry is
        // assigned 8.
        val nextId = nextSequence() + 1
        entry.sequentialId = nextId
        // Until this write completes, the new sequence exists only on the in-memory entry object.
        updateEntry(entry)
    }
}
