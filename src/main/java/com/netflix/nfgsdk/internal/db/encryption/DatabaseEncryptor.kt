package com.netflix.nfgsdk.internal.db.encryption

import androidx.room.RoomDatabase

/** Sets up a Room database's builder to open the database with its cipher. */
internal interface DatabaseEncryptor {
    fun <T : RoomDatabase> RoomDatabase.Builder<T>.configure(): RoomDatabase.Builder<T>
}
