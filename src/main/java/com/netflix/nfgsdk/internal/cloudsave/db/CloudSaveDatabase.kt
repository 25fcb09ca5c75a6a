/*
 * Declares the Room database for save slots, whose only data access is slotDao.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

internal abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
