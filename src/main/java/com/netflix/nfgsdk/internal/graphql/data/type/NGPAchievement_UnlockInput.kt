/*
 * GraphQL input naming an achievement to unlock, plus an idempotent key; both fields are required.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPAchievement_UnlockInput(
  val achievementName: String,
  val idempotentKey: String
)
