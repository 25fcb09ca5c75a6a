/*
 * Stores and reads social player rows in the SQLite table social_player_table through a Room
 * database. Each row is keyed by the viewing profile's profile_ucid plus the other player's ucid,
 * handle or relationship. Writes go through one insert adapter that turns a SocialPlayerEntry into
 * twelve bound values. Most reads prepare a statement, look up the twelve columns by name and
 * rebuild SocialPlayerEntry objects through the same converter instance. Five event and
 * server-list methods wrap the interface's own default bodies in a database transaction, while the
 * Flow-returning queries re-run whenever social_player_table changes.
 */
package com.netflix.games.social.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.e.SocialNotificationData as SocialNotification
import com.netflix.games.social.network.SocialPlayerServerEntry

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements SocialDao on top of the RoomDatabase held in __db, which every method passes to the
 * Room helpers to get a connection. The unchecked-cast suppression covers the class as a whole.
 * The class keeps no state between calls besides the converter and the insert adapter, so each
 * query starts from a freshly prepared statement.
 */
@Suppress("UNCHECKED_CAST")
internal class SocialDao_Impl(
  private val __db: RoomDatabase,
) : SocialDao {
  /**
   * One converter instance is shared by the insert adapter and every read path. The Int values it
   * writes for relationship and notification state are therefore the same values the reads decode
   * and the query parameters compare against.
   */
  private val __socialTypeConverters: SocialTypeConverters = SocialTypeConverters()

  /**
   * Builds the INSERT statement for a single SocialPlayerEntry and binds its fields. insertEntry
   * uses it for every row written directly through this DAO.
   */
  private val __insertAdapterOfSocialPlayerEntry: EntityInsertAdapter<SocialPlayerEntry> = object : EntityInsertAdapter<SocialPlayerEntry>() {
    // INSERT OR REPLACE means that when the new row breaks a uniqueness constraint on the table,
    // SQLite deletes the old row and inserts this one, so a repeated write overwrites rather than
    // fails. The twelve column names here fix the order that bind must follow.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `social_player_table` (`profile_ucid`,`ucid`,`handle`,`avatar_url`,`relationship`,`notification_state`,`presence`,`presence_latest_timestamp`,`presence_app_title`,`presence_app_id`,`player_blocked_timestamp`,`social_evidences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indexes are 1-based and must match the column list in createQuery one for one:
    // profile_ucid is 1 and social_evidences is 12. Reordering either side without the other
    // stores values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: SocialPlayerEntry) {
      // profileUcid and ucid are bound without a null check, since both are read from the entry as
      // non-null String values. The read paths also call getText on these columns with no isNull
      // test.
      statement.bindText(1, entity.profileUcid)
      statement.bindText(2, entity.ucid)
      val _tmpHandle: String? = entity.handle
      // Each nullable field follows the same pattern: a null Kotlin value becomes SQL NULL through
      // bindNull, and any other value is bound with its own type. The read paths reverse this with
      // isNull checks, so null survives the round trip.
      if (_tmpHandle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpHandle)
      }
      val _tmpAvatarUrl: String? = entity.avatarUrl
      if (_tmpAvatarUrl == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAvatarUrl)
      }
      // The relationship is stored as an Int from the converter, widened to Long because the
      // statement binds integers only as Long. Reads narrow it back with toInt and convert it
      // through toSocialPlayerState.
      val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(entity.relationship)
      statement.bindLong(5, _tmp.toLong())
      // The notification state is stored the same way as the relationship. Its read path has no
      // null check, unlike the relationship's.
      val _tmp_1: Int = __socialTypeConverters.fromSocialNotificationState(entity.notificationState)
      statement.bindLong(6, _tmp_1.toLong())
      // Presence is stored as the enum's name text, such as "ONLINE", not as an ordinal.
      // Reordering the PresenceStatus constants therefore does not change stored rows.
      statement.bindText(7, __PresenceStatus_enumToString(entity.presence))
      val _tmpPresenceLatestTimestamp: Long? = entity.presenceLatestTimestamp
      if (_tmpPresenceLatestTimestamp == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpPresenceLatestTimestamp)
      }
      val _tmpPresenceAppTitle: String? = entity.presenceAppTitle
      if (_tmpPresenceAppTitle == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPresenceAppTitle)
      }
      // presenceAppId is an Int widened to Long for binding. Every Int fits in a Long, so the
      // toInt on read gives back the same value; for example 42 is stored as 42L and read back as
      // 42.
      val _tmpPresenceAppId: Int? = entity.presenceAppId
      if (_tmpPresenceAppId == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpPresenceAppId.toLong())
      }
      val _tmpPlayerBlockedTimestamp: Long? = entity.playerBlockedTimestamp
      if (_tmpPlayerBlockedTimestamp == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpPlayerBlockedTimestamp)
      }
      // The evidence list is always bound as text, never NULL, so every read path calls getText on
      // social_evidences and hands the result to fromSocialEvidenceList without checking for null.
      val _tmp_2: String = __socialTypeConverters.toSocialEvidenceList(entity.socialEvidences)
      statement.bindText(12, _tmp_2)
    }
  }

  /**
   * This is the only non-suspending method. It blocks the calling thread until the write finishes.
   * The two flags ask for a writable connection (not read-only) inside a transaction, so the
   * single insert commits as one unit.
   */
  override fun insertEntry(socialPlayerEntry: SocialPlayerEntry) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSocialPlayerEntry.insert(_connection, socialPlayerEntry)
    }
  }

  // Runs the interface's default implementation inside a database transaction.
  override suspend fun onNotified(
    profileUcid: String,
    socialNotifications: List<SocialNotification>,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    super@SocialDao_Impl.onNotified(profileUcid, socialNotifications, socialEventHandler, currentGameIdProvider)
  }

  /**
   * The returned SocialPlayerEntry, or null, is whatever the interface's default body returns.
   * Because the body runs inside performInTransactionSuspending, any writes it makes through this
   * database commit together, and an exception thrown out of it rolls them back before it reaches
   * the caller.
   */
  override suspend fun updateOnNrtsRelationshipEvent(
    profileUcid: String,
    ucid: String,
    newRelationship: SocialRelationship,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): SocialPlayerEntry? = performInTransactionSuspending(__db) {
    super@SocialDao_Impl.updateOnNrtsRelationshipEvent(profileUcid, ucid, newRelationship, socialEventHandler, currentGameIdProvider)
  }

  /**
   * Passes every argument, including a nullable updatedAt and gameId, unchanged to the default
   * body. That body runs within one transaction, so a failure anywhere in it leaves the table as
   * it was before the call.
   */
  override suspend fun updateOnNrtsPresenceEvent(
    profileUcid: String,
    ucid: String,
    presenceStatus: PresenceStatus,
    updatedAt: Long?,
    gameId: Int?,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): SocialPlayerEntry? = performInTransactionSuspending(__db) {
    super@SocialDao_Impl.updateOnNrtsPresenceEvent(profileUcid, ucid, presenceStatus, updatedAt, gameId, socialEventHandler, currentGameIdProvider)
  }

  /**
   * Runs the default list-insert body in one transaction. A server list of any length is applied
   * together or not at all as far as this database is concerned, and other connections do not see
   * a half-applied list.
   */
  override suspend fun insertServerList(
    profileUcid: String,
    serverList: List<SocialPlayerServerEntry>,
    socialEventHandler: SocialEventHandler,
    serverListType: SocialRelationship,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    super@SocialDao_Impl.insertServerList(profileUcid, serverList, socialEventHandler, serverListType, currentGameIdProvider)
  }

  /**
   * Runs the single-entry default body in a transaction in the same way as insertServerList,
   * passing serverEntry, socialEventHandler and currentGameIdProvider through unchanged.
   */
  override suspend fun insertServerEntry(
    serverEntry: SocialPlayerServerEntry,
    socialEventHandler: SocialEventHandler,
    currentGameIdProvider: suspend () -> Int?,
  ): Unit = performInTransactionSuspending(__db) {
    super@SocialDao_Impl.insertServerEntry(serverEntry, socialEventHandler, currentGameIdProvider)
  }

  /**
   * Reports whether the table holds any row at all, for every profile together, since the query
   * has no profile_ucid filter. The flags request a read-only connection without a transaction.
   */
  public override suspend fun hasEntries(): Boolean {
    // EXISTS yields exactly one row whose single column is 1 when the inner select finds a row and
    // 0 otherwise. This avoids counting the whole table.
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM social_player_table)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // The outer select always yields a row, so step is expected to return true. The else
        // branch falls back to false rather than throwing.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          // The 0-or-1 value is read as a Long and narrowed to Int, and then any non-zero value
          // means true. For example, a table with three rows still gives 1 and so true.
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when reading a column throws.
        // Every query method in this class uses the same try and finally shape.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row stored under one profile_ucid, in whatever order SQLite yields them, since
   * the query has no ORDER BY. It returns an empty list when the profile has no rows.
   */
  public override suspend fun getAllEntries(profileUcid: String): List<SocialPlayerEntry> {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // There is a single placeholder, so only index 1 is bound. The later assignment of 2 to
        // _argIndex is never read.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // Columns are found by name rather than by position, so the order of columns that SELECT *
        // returns does not matter. If any of the twelve names is missing from the result,
        // getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        // Each step moves to the next matching row and returns false once the rows run out. With
        // no matching rows, the loop body never runs and the empty list is returned.
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          // Nullable columns are tested with isNull before reading. A getText on a NULL column is
          // thereby avoided, and NULL maps to a Kotlin null.
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp: Int
          // The relationship integer is narrowed from Long to Int and then decoded by the
          // converter, which may return null for a value it does not recognise.
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          // A relationship the converter cannot decode throws an IllegalStateException from
          // error(). That aborts the whole query, so one bad row makes the method fail instead of
          // skipping that row.
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          // The notification state is decoded without a null check. Whatever the converter does
          // with an unknown integer is what this row receives.
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_1)
          val _tmpPresence: PresenceStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfPresence)
          // The presence text must be exactly "ONLINE" or "OFFLINE". Any other text, such as
          // "online", makes __PresenceStatus_stringToEnum throw, which ends the query.
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_2)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            // presence_app_id is read as a Long and narrowed to Int, mirroring how bind widened
            // it. Values written through the insert adapter come back unchanged.
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          // The evidence text is decoded back into a list by the converter that serialized it in
          // bind. Changing one conversion without the other breaks existing rows.
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          // The constructor arguments are positional and follow the table's column order. They
          // must stay in step with the SocialPlayerEntry constructor's parameter order, or values
          // would land in the wrong properties.
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same row decoding as getAllEntries, but with no WHERE clause, so it returns the rows of
   * every profile in the table.
   */
  public override suspend fun getAll(): List<SocialPlayerEntry> {
    val _sql: String = "SELECT * FROM social_player_table "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_1)
          val _tmpPresence: PresenceStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_2)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows of one profile whose relationship equals a single given value. IN with one
   * placeholder matches just like an equality test. This method takes one relationship, while
   * getEntriesByRelationship takes a list.
   */
  public override fun getEntriesByRelationshipFlow(profileUcid: String,
      relationshipStates: SocialRelationship): Flow<List<SocialPlayerEntry>> {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and relationship IN (?)"
    // createFlow re-runs this block when collection starts and again each time Room sees
    // social_player_table change, and it emits a fresh list each time. The false flag means the
    // query is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // The relationship parameter goes through the same converter as bind, so the comparison is
        // made against the same stored integer.
        val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(relationshipStates)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_3)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one player under one profile by ucid. It returns null when no row matches. If more
   * than one row matched, only the first row stepped would be returned.
   */
  public override suspend fun getEntry(profileUcid: String, entryUcid: String): SocialPlayerEntry? {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        _stmt.bindText(_argIndex, entryUcid)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        // This is a single step instead of a loop. One row is decoded at most, and a false step
        // means no match, giving null.
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_1)
          val _tmpPresence: PresenceStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_2)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is the observable form of getEntry. Each change to the table re-runs the lookup and emits
   * the current row or null, so a collector sees null again after the row is deleted.
   */
  public override fun getEntryFlow(profileUcid: String, entryUcid: String):
      Flow<SocialPlayerEntry?> {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and ucid = ?"
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        _stmt.bindText(_argIndex, entryUcid)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_1)
          val _tmpPresence: PresenceStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_2)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on handle instead of ucid. A handle stored as NULL never equals the bound text in SQL,
   * so rows without a handle are never returned here. Only the first matching row is decoded.
   */
  public override fun getEntryByHandleFlow(profileUcid: String, entryHandle: String):
      Flow<SocialPlayerEntry?> {
    val _sql: String = "SELECT * FROM social_player_table WHERE profile_ucid = ? and handle = ?"
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        _stmt.bindText(_argIndex, entryHandle)
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: SocialPlayerEntry?
        if (_stmt.step()) {
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_1)
          val _tmpPresence: PresenceStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_2)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_3)
          _result = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the SQL text before the database work starts, because the number of placeholders
   * depends on the size of the list passed in.
   */
  public override suspend fun getEntriesByRelationship(profileUcid: String,
      socialRelationship: List<SocialRelationship>): List<SocialPlayerEntry> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM social_player_table WHERE profile_ucid = ? AND relationship IN (")
    val _inputSize: Int = socialRelationship.size
    // Appends one "?" per list element, separated by commas. For example, a list of three
    // relationships gives "IN (?,?,?)". An empty list gives "IN ()", which SQLite accepts and
    // treats as matching no row, so the result is empty.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // The list values bind to indexes 2, 3 and so on, in list order, right after profile_ucid
        // at index 1. The loop binds exactly as many values as appendPlaceholders wrote, and that
        // count must stay the same.
        for (_item: SocialRelationship in socialRelationship) {
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          // _item_1 is used because _item already names the loop variable in the binding loop
          // above.
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_1)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_2)
          val _tmpPresence: PresenceStatus
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_3)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_4)
          _item_1 = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows of one profile that are either invites, meaning a relationship in
   * inviteRelationship with inviteNotificationState, or accepted, meaning acceptedRelationship
   * with acceptedNotificationState. The outer parentheses keep the OR inside the profile_ucid
   * filter.
   */
  public override fun getNotificationsInternalFlow(profileUcid: String,
      inviteRelationship: List<SocialRelationship>,
      inviteNotificationState: SocialNotificationState, acceptedRelationship: SocialRelationship,
      acceptedNotificationState: SocialNotificationState): Flow<List<SocialPlayerEntry>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The newlines and indentation only lay out the SQL text and do not change what it matches.
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM social_player_table")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        profile_ucid = ?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ((relationship IN (")
    val _inputSize: Int = inviteRelationship.size
    // The number of placeholders for the invite list is fixed here, and it decides every index
    // bound after it. _inputSize is captured for that index arithmetic.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("        (relationship = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // Like the other Flow queries, the block re-runs after each change to social_player_table, so
    // the emitted list tracks invites and acceptances as rows are written.
    return createFlow(__db, false, arrayOf("social_player_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        for (_item: SocialRelationship in inviteRelationship) {
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // Indexes after the list are derived from _inputSize, not from the loop counter. For
        // example, with two invite relationships, the list uses 2 and 3, inviteNotificationState
        // goes to 4, acceptedRelationship to 5 and acceptedNotificationState to 6. With an empty
        // list they are 2, 3 and 4.
        _argIndex = 2 + _inputSize
        val _tmp_1: Int =
            __socialTypeConverters.fromSocialNotificationState(inviteNotificationState)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        // The accepted relationship always takes the slot right after the invite notification
        // state, which matches "relationship = ?" in the SQL built above.
        _argIndex = 3 + _inputSize
        val _tmp_2: Int = __socialTypeConverters.fromSocialPlayerState(acceptedRelationship)
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
        // The last placeholder is always at 4 + _inputSize, so the statement has 4 + _inputSize
        // parameters in all. For example, three invite relationships give seven parameters.
        _argIndex = 4 + _inputSize
        val _tmp_3: Int =
            __socialTypeConverters.fromSocialNotificationState(acceptedNotificationState)
        _stmt.bindLong(_argIndex, _tmp_3.toLong())
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_4)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_5)
          val _tmpPresence: PresenceStatus
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_6)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_7)
          _item_1 = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot suspending form of getNotificationsInternalFlow. It uses the same SQL, the same
   * binding order and the same row decoding, but returns a single list from a read-only connection
   * and does not observe later changes.
   */
  public override suspend fun getNotificationsInternal(profileUcid: String,
      inviteRelationship: List<SocialRelationship>,
      inviteNotificationState: SocialNotificationState, acceptedRelationship: SocialRelationship,
      acceptedNotificationState: SocialNotificationState): List<SocialPlayerEntry> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM social_player_table")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        profile_ucid = ?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ((relationship IN (")
    val _inputSize: Int = inviteRelationship.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        OR")
    _stringBuilder.append("\n")
    _stringBuilder.append("        (relationship = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND notification_state = ")
    _stringBuilder.append("?")
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        for (_item: SocialRelationship in inviteRelationship) {
          val _tmp: Int = __socialTypeConverters.fromSocialPlayerState(_item)
          _stmt.bindLong(_argIndex, _tmp.toLong())
          _argIndex++
        }
        // The same index arithmetic as the Flow form. For example, a list of one relationship puts
        // the invite state at 3, the accepted relationship at 4 and the accepted state at 5.
        _argIndex = 2 + _inputSize
        val _tmp_1: Int =
            __socialTypeConverters.fromSocialNotificationState(inviteNotificationState)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        _argIndex = 3 + _inputSize
        val _tmp_2: Int = __socialTypeConverters.fromSocialPlayerState(acceptedRelationship)
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
        _argIndex = 4 + _inputSize
        val _tmp_3: Int =
            __socialTypeConverters.fromSocialNotificationState(acceptedNotificationState)
        _stmt.bindLong(_argIndex, _tmp_3.toLong())
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_4)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_5)
          val _tmpPresence: PresenceStatus
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_6)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_7)
          _item_1 = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows of one profile whose notification state equals either of the two given
   * states. Relationship is not filtered, so it works for incoming and outgoing invites alike.
   */
  public override suspend fun getUnacknowledgedNotifications(profileUcid: String,
      notifiedIncomingInvites: SocialNotificationState,
      notifiedOutgoingInvites: SocialNotificationState): List<SocialPlayerEntry> {
    // The SQL here is a fixed string because the placeholder count never changes: profile_ucid,
    // then two notification states. The parentheses keep the OR under the profile filter.
    val _sql: String = "\n" +
        "        SELECT * FROM social_player_table\n" +
        "        WHERE\n" +
        "        profile_ucid = ?\n" +
        "        AND\n" +
        "        (notification_state = ?\n" +
        "        OR\n" +
        "        notification_state = ?)\n" +
        "    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profileUcid)
        _argIndex = 2
        // Both states are converted through the same converter as bind, so they compare against
        // the stored integers. Passing the same state twice simply matches that one state.
        val _tmp: Int =
            __socialTypeConverters.fromSocialNotificationState(notifiedIncomingInvites)
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // The second state takes index 3, the last of the three placeholders.
        _argIndex = 3
        val _tmp_1: Int =
            __socialTypeConverters.fromSocialNotificationState(notifiedOutgoingInvites)
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
        val _columnIndexOfProfileUcid: Int = getColumnIndexOrThrow(_stmt, "profile_ucid")
        val _columnIndexOfUcid: Int = getColumnIndexOrThrow(_stmt, "ucid")
        val _columnIndexOfHandle: Int = getColumnIndexOrThrow(_stmt, "handle")
        val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
        val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt, "relationship")
        val _columnIndexOfNotificationState: Int = getColumnIndexOrThrow(_stmt, "notification_state")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfPresenceLatestTimestamp: Int = getColumnIndexOrThrow(_stmt, "presence_latest_timestamp")
        val _columnIndexOfPresenceAppTitle: Int = getColumnIndexOrThrow(_stmt, "presence_app_title")
        val _columnIndexOfPresenceAppId: Int = getColumnIndexOrThrow(_stmt, "presence_app_id")
        val _columnIndexOfPlayerBlockedTimestamp: Int = getColumnIndexOrThrow(_stmt, "player_blocked_timestamp")
        val _columnIndexOfSocialEvidences: Int = getColumnIndexOrThrow(_stmt, "social_evidences")
        val _result: MutableList<SocialPlayerEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: SocialPlayerEntry
          val _tmpProfileUcid: String
          _tmpProfileUcid = _stmt.getText(_columnIndexOfProfileUcid)
          val _tmpUcid: String
          _tmpUcid = _stmt.getText(_columnIndexOfUcid)
          val _tmpHandle: String?
          if (_stmt.isNull(_columnIndexOfHandle)) {
            _tmpHandle = null
          } else {
            _tmpHandle = _stmt.getText(_columnIndexOfHandle)
          }
          val _tmpAvatarUrl: String?
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
          }
          val _tmpRelationship: SocialRelationship
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfRelationship).toInt()
          val _tmpNullableRelationship: SocialRelationship? = __socialTypeConverters.toSocialPlayerState(_tmp_2)
          if (_tmpNullableRelationship == null) {
            error("Expected NON-NULL 'com.netflix.games.social.db.SocialRelationship', but it was NULL.")
          } else {
            _tmpRelationship = _tmpNullableRelationship
          }
          val _tmpNotificationState: SocialNotificationState
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfNotificationState).toInt()
          _tmpNotificationState = __socialTypeConverters.toSocialNotificationState(_tmp_3)
          val _tmpPresence: PresenceStatus
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfPresence)
          _tmpPresence = __PresenceStatus_stringToEnum(_tmp_4)
          val _tmpPresenceLatestTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPresenceLatestTimestamp)) {
            _tmpPresenceLatestTimestamp = null
          } else {
            _tmpPresenceLatestTimestamp = _stmt.getLong(_columnIndexOfPresenceLatestTimestamp)
          }
          val _tmpPresenceAppTitle: String?
          if (_stmt.isNull(_columnIndexOfPresenceAppTitle)) {
            _tmpPresenceAppTitle = null
          } else {
            _tmpPresenceAppTitle = _stmt.getText(_columnIndexOfPresenceAppTitle)
          }
          val _tmpPresenceAppId: Int?
          if (_stmt.isNull(_columnIndexOfPresenceAppId)) {
            _tmpPresenceAppId = null
          } else {
            _tmpPresenceAppId = _stmt.getLong(_columnIndexOfPresenceAppId).toInt()
          }
          val _tmpPlayerBlockedTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfPlayerBlockedTimestamp)) {
            _tmpPlayerBlockedTimestamp = null
          } else {
            _tmpPlayerBlockedTimestamp = _stmt.getLong(_columnIndexOfPlayerBlockedTimestamp)
          }
          val _tmpSocialEvidences: List<SocialEvidence>
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfSocialEvidences)
          _tmpSocialEvidences = __socialTypeConverters.fromSocialEvidenceList(_tmp_5)
          _item = SocialPlayerEntry(_tmpProfileUcid,_tmpUcid,_tmpHandle,_tmpAvatarUrl,_tmpRelationship,_tmpNotificationState,_tmpPresence,_tmpPresenceLatestTimestamp,_tmpPresenceAppTitle,_tmpPresenceAppId,_tmpPlayerBlockedTimestamp,_tmpSocialEvidences,)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each PresenceStatus to the text stored in the presence column. The when has no else, so
   * adding a PresenceStatus constant stops this from compiling until a mapping is added here.
   */
  private fun __PresenceStatus_enumToString(_value: PresenceStatus): String = when (_value) {
    PresenceStatus.ONLINE -> "ONLINE"
    PresenceStatus.OFFLINE -> "OFFLINE"
  }

  /**
   * Reverses __PresenceStatus_enumToString. Unlike that method, it has an else branch, so an
   * unknown stored text is only caught at read time, as an IllegalArgumentException naming the
   * text.
   */
  private fun __PresenceStatus_stringToEnum(_value: String): PresenceStatus = when (_value) {
    "ONLINE" -> PresenceStatus.ONLINE
    "OFFLINE" -> PresenceStatus.OFFLINE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports the converter classes this DAO expects the database to supply.
   */
  public companion object {
    /**
     * The list is empty because this DAO constructs its own SocialTypeConverters in
     * __socialTypeConverters rather than asking for a supplied instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
