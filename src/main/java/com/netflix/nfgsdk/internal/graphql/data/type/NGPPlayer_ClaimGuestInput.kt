/*
 * Carries one required guest player id; unlike the Optional fields elsewhere, it cannot be
 * omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class NGPPlayer_ClaimGuestInput(
  val guestPlayerId: String
)
