/*
 * Writes a RequestEntry into request_table with INSERT OR REPLACE, so an entry whose profile GUID,
 * slot id and request UUID match an existing row overwrites that row instead of failing.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION"])
public class RequestEntryInsertAdapter : EntityInsertAdapter<RequestEntry>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `request_table` (`sequential_id`,`profile_guid`,`slot_id`,`content`,`local_system_time_ms`,`request_uuid`,`type`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RequestEntry) {
    statement.bindLong(1, entity.sequentialId)
    statement.bindText(2, entity.profileGuid)
    statement.bindText(3, entity.slotId)
    // Content is nullable: a null base64Content binds SQL NULL at the fourth position, otherwise
    // its text is bound.
    val _tmpBase64Content: String? = entity.base64Content
    if (_tmpBase64Content == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpBase64Content)
    }
    statement.bindLong(5, entity.localSystemTimeMs)
    statement.bindText(6, entity.requestUuid)
    statement.bindLong(7, entity.type.toLong())
  }
}
