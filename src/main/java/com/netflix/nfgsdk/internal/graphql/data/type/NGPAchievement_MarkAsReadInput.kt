/*
 * Carries the two required strings for marking an achievement as read, and gives the object value
 * equality over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public class NGPAchievement_MarkAsReadInput(
  public val achievementName: String,
  public val idempotentKey: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NGPAchievement_MarkAsReadInput) return false
    if (achievementName != other.achievementName) return false
    if (idempotentKey != other.idempotentKey) return false
    return true
  }

  /**
   * Uses the 31-multiplier combine, hash = 31 * achievementName.hashCode() +
   * idempotentKey.hashCode(), so field order affects the result.
   */
  override fun hashCode(): Int {
    var result = achievementName.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPAchievement_MarkAsReadInput(achievementName=$achievementName, idempotentKey=$idempotentKey)"
}
