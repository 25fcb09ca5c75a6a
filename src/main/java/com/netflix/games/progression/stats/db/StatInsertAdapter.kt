/*
 * Supplies Room's insert adapter for Stat: an INSERT OR REPLACE into stats_table whose seven
 * placeholders are filled from the Stat's fields.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class StatInsertAdapter : EntityInsertAdapter<Stat>() {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `stats_table` (`unique_key`,`profile_guid`,`name`,`value`,`timestamp`,`retries`,`first_sync_timestamp`) VALUES (?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: Stat) {
        bindStat(statement, entity)
    }

    /**
     * Positions 1 to 7 must follow the column list in createQuery; retries is widened from Int to
     * Long to bind as an integer.
     */
    protected fun bindStat(statement: SQLiteStatement, stat: Stat) {
        statement.bindText(1, stat.uniqueKey)
        statement.bindText(2, stat.profileGuid)
        statement.bindText(3, stat.name)
        statement.bindLong(4, stat.value)
        statement.bindLong(5, stat.timestamp)
        statement.bindLong(6, stat.retries.toLong())
        statement.bindLong(7, stat.firstSyncTimestamp)
    }
}
