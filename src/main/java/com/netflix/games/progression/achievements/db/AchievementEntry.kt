package com.netflix.games.progression.achievements.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * DB Table for holding the achievement entity. Should not be exposed outside module.
 */
@Entity(tableName = "achievement_table", primaryKeys = ["profile_guid", "name"])
data class AchievementEntry(
    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "locked_description")
    val lockedDescription: String?,
    @ColumnInfo(name = "unlocked_description")
    val unlockedDescription: String?,
    @ColumnInfo(name = "locked_icon_url")
    val lockedIconUrl: String?,
    @ColumnInfo(name = "unlocked_icon_url")
    val unlockedIconUrl: String?,
    @ColumnInfo(name = "unlock_timestamp")
    val unlockTimestamp: Long?,
    @ColumnInfo(name = "notification_timestamp")
    val notificationTimestamp: Long?,
    @ColumnInfo(name = "remote_create_timestamp")
    val remoteCreateTimestamp: Long?,
    @ColumnInfo(name = "achievement_type")
    val achievementType: AchievementType,
    @ColumnInfo(name = "stat_name")
    val statName: String?,
    @ColumnInfo(name = "stat_threshold_value")
    val statThresholdValue: Long,
    @ColumnInfo(name = "state")
    val state: AchievementState,
    @ColumnInfo(name = "unlock_retry_count")
    val unlockRetryCount: Int,
    @ColumnInfo(name = "notify_retry_count")
    val notifyRetryCount: Int,
    @ColumnInfo(name = "locked_sort_order", defaultValue = "0")
    val lockedSortOrder: Int,
    /** The server's number for the achievement, which the unlock events report. */
    @ColumnInfo(name = "numeric_id")
    val numericId: Long? = null,
    /** When the entry last changed state on this device: the unlock queue times a waiting unlock out from it. */
    @ColumnInfo(name = "pending_since")
    val pendingSince: Long? = null,
    @ColumnInfo(name = "read_receipt_id")
    val readReceiptId: Long? = null,
    @ColumnInfo(name = "notification_bits", defaultValue = "0")
    val notificationBits: Int = 0,
) {
    /** The names the sync and the requests read the entry by. */
    val id: String get() = name
    val achievementId: String get() = name
    val status: AchievementState get() = state
    val notificationState: AchievementState get() = state
    val unlockedAt: Long? get() = unlockTimestamp

    /** The entry in [status], as the sync and the requests change it. */
    fun copy(status: AchievementState, unlockedAt: Long? = unlockTimestamp, unlockTime: Long? = unlockedAt, readReceiptId: Long? = this.readReceiptId) =
        copy(state = status, unlockTimestamp = unlockTime, readReceiptId = readReceiptId)
}
