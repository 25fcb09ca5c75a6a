/*
 * Deletes a RequestEntry by binding its profile GUID, slot id and request UUID, the table's full
 * composite primary key, so at most one row matches and the entity's other fields are ignored.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION"])
public class RequestEntryDeleteAdapter : EntityDeleteOrUpdateAdapter<RequestEntry>() {
  protected override fun createQuery(): String =
      "DELETE FROM `request_table` WHERE `profile_guid` = ? AND `slot_id` = ? AND `request_uuid` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: RequestEntry) {
    statement.bindText(1, entity.profileGuid)
    statement.bindText(2, entity.slotId)
    statement.bindText(3, entity.requestUuid)
  }
}
