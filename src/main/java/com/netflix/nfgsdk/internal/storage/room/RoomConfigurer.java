package com.netflix.nfgsdk.internal.storage.room;

import androidx.room.RoomDatabase;

/**
 * An interface for configuring a Room database builder.
 */
public interface RoomConfigurer {

  /**
   * Configures the given Room database builder.
   * @param builder the Room database builder.
   * @param <T> type of the Room db.
   * @return a database builder
   */
  <T extends RoomDatabase> RoomDatabase.Builder<T> configure(RoomDatabase.Builder<T> builder);
}
