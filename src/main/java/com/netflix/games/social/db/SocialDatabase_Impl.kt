/*
 * Room's implementation of SocialDatabase over a single table, social_player_table. It supplies
 * the open delegate and an invalidation tracker on that table, which lets DAO flows re-emit after
 * writes. It also declares the DAO's type converters and reports no auto-migrations. Each database
 * instance builds its DAO lazily, once.
 */
package com.netflix.games.social.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

internal class SocialDatabase_Impl : SocialDatabase() {
  /**
   * Built on first socialPlayerDao call, then that same instance is returned every time.
   */
  private val _socialDao: Lazy<SocialDao> = lazy {
    SocialDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return SocialOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables; only social_player_table is watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "social_player_table")
  }

  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to defer while clearing.
    super.performClear(false, "social_player_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SocialDao::class, SocialDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun socialPlayerDao(): SocialDao = _socialDao.value
}
