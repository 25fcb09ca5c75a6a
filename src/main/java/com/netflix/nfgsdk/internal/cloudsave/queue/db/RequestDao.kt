package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.Dao

/** Data access for request_table: the cloud-save requests waiting their turn; [RequestDao_Impl] is its Room implementation. */
@Dao
interface RequestDao {
    suspend fun insertRequest(entry: RequestEntry)

    suspend fun insert(entry: RequestEntry) = insertRequest(entry)

    /** Sets the type of request [key] from [type] to [state]. */
    suspend fun update(key: String?, type: String?, state: String?)

    suspend fun deleteRequest(profileGuid: String, slotId: String, requestUuid: String)

    /** The slot's oldest waiting request. */
    suspend fun findEntry(profileGuid: String?, slotId: String?): RequestEntry?

    suspend fun count(): Int

    suspend fun getAll(): List<RequestEntry>
}
