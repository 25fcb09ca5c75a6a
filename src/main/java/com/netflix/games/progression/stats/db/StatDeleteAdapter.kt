/*
 * Supplies Room's delete adapter for Stat: one DELETE on stats_table matched by unique_key, with
 * only the Stat's uniqueKey bound to its single placeholder.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class StatDeleteAdapter : EntityDeleteOrUpdateAdapter<Stat>() {
    public override fun createQuery(): String = "DELETE FROM `stats_table` WHERE `unique_key` = ?"

    public override fun bind(statement: SQLiteStatement, entity: Stat) {
        bindStat(statement, entity)
    }

    protected fun bindStat(statement: SQLiteStatement, stat: Stat) {
        statement.bindText(1, stat.uniqueKey)
    }
}
