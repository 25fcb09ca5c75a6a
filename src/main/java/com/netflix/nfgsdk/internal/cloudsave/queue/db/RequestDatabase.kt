/*
 * Room database definition at schema version 1 whose only table comes from RequestEntry.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [RequestEntry::class],
    version = 1
)
abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao
}
