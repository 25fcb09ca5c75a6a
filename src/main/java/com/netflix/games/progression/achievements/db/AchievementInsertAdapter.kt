/*
 * Writes AchievementEntry rows into achievement_table for Room. createQuery supplies the
 * insert-or-replace statement. For each entity, Room calls bind, which hands the statement to
 * bindEntry to fill all 21 placeholders from the entry's fields. The type and state fields go
 * through the typeConverters of the AchievementDaoImpl the adapter was built with.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Insert adapter that writes [AchievementEntry] rows into `achievement_table`,
 * replacing rows that already exist.
 */
internal class AchievementInsertAdapter internal constructor(private val dao: AchievementDaoImpl) : EntityInsertAdapter<AchievementEntry>() {
    /**
     * The column order here fixes the placeholder indices in bindEntry; for example, numeric_id is
     * the 18th column and is bound at index 18. With OR REPLACE, SQLite deletes any row that
     * clashes on a unique key before inserting, so re-inserting an entry overwrites it instead of
     * failing.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `achievement_table` (`profile_guid`,`name`,`title`,`locked_description`,`unlocked_description`,`locked_icon_url`,`unlocked_icon_url`,`unlock_timestamp`,`notification_timestamp`,`remote_create_timestamp`,`achievement_type`,`stat_name`,`stat_threshold_value`,`state`,`unlock_retry_count`,`notify_retry_count`,`locked_sort_order`,`numeric_id`,`pending_since`,`read_receipt_id`,`notification_bits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, value: AchievementEntry) {
        bindEntry(statement, value)
    }

    /**
     * Indices start at 1. profile_guid and name are always bound as text. Each nullable field gets
     * bindNull when it is null, so the column stores NULL.
     */
    internal fun bindEntry(statement: SQLiteStatement, entry: AchievementEntry) {
        statement.bindText(1, entry.profileGuid)
        statement.bindText(2, entry.name)
        val _tmpTitle: String? = entry.title
        if (_tmpTitle == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpTitle)
        }
        val _tmpLockedDescription: String? = entry.lockedDescription
        if (_tmpLockedDescription == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpLockedDescription)
        }
        val _tmpUnlockedDescription: String? = entry.unlockedDescription
        if (_tmpUnlockedDescription == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpUnlockedDescription)
        }
        val _tmpLockedIconUrl: String? = entry.lockedIconUrl
        if (_tmpLockedIconUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpLockedIconUrl)
        }
        val _tmpUnlockedIconUrl: String? = entry.unlockedIconUrl
        if (_tmpUnlockedIconUrl == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpUnlockedIconUrl)
        }
        val _tmpUnlockTimestamp: Long? = entry.unlockTimestamp
        if (_tmpUnlockTimestamp == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpUnlockTimestamp)
        }
        val _tmpNotificationTimestamp: Long? = entry.notificationTimestamp
        if (_tmpNotificationTimestamp == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpNotificationTimestamp)
        }
        val _tmpRemoteCreateTimestamp: Long? = entry.remoteCreateTimestamp
        if (_tmpRemoteCreateTimestamp == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpRemoteCreateTimestamp)
        }
        // achievement_type and state are stored as the integers returned by the DAO's converters,
        // widened to Long for binding.
        statement.bindLong(11, dao.typeConverters.fromStatus(entry.achievementType).toLong())
        val _tmpStatName: String? = entry.statName
        if (_tmpStatName == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpStatName)
        }
        statement.bindLong(13, entry.statThresholdValue)
        statement.bindLong(14, dao.typeConverters.fromState(entry.state).toLong())
        // These Int counters and the sort order are widened with toLong and are never bound as
        // NULL.
        statement.bindLong(15, entry.unlockRetryCount.toLong())
        statement.bindLong(16, entry.notifyRetryCount.toLong())
        statement.bindLong(17, entry.lockedSortOrder.toLong())
        // If the field is null, let is skipped and the elvis branch binds NULL. If it is non-null,
        // bindLong returns Unit, which is not null, so the elvis branch does not run.
        entry.numericId?.let { statement.bindLong(18, it) } ?: statement.bindNull(18)
        entry.pendingSince?.let { statement.bindLong(19, it) } ?: statement.bindNull(19)
        entry.readReceiptId?.let { statement.bindLong(20, it) } ?: statement.bindNull(20)
        // This is always bound, which matches the column's NOT NULL DEFAULT 0.
        statement.bindLong(21, entry.notificationBits.toLong())
    }
}
