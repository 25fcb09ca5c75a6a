/*
 * Pairs a required player id with a readAt value. readAt has no default, so callers must pass
 * Optional.Absent explicitly to leave it out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class AcknowledgeNotificationInput(
  public val playerId: String,
  public val readAt: Optional<Any?>,
) {
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is AcknowledgeNotificationInput) return false
    if(playerId != other.playerId) return false
    if(readAt != other.readAt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = playerId.hashCode()
    // Combines playerId's hash with readAt's using 31, consistent with equals comparing those same
    // two fields.
    result = 31 * result + readAt.hashCode()
    return result
  }

  override fun toString(): String = "NGPSocial_AcknowledgeNotificationInput(playerId=$playerId, readAt=$readAt)"
}
