/*
 * An immutable GraphQL fragment value for one leaderboard row: its position, rank, integer stat
 * value and the player it belongs to. equals, hashCode and toString compare, combine and print all
 * four properties, and the nested Player class does the same for its __typename and publicUser.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValueAsInt: Int,
  val player: Player
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardEntry) return false
    if (this.position != other.position) return false
    if (this.rank != other.rank) return false
    if (this.statValueAsInt != other.statValueAsInt) return false
    if (this.player != other.player) return false
    return true
  }

  /**
   * The hash combines the same four properties that equals compares, using a multiplier of 31, so
   * equal entries always produce equal hashes.
   */
  override fun hashCode(): Int {
    var result = position.hashCode()
    result = 31 * result + rank.hashCode()
    result = 31 * result + statValueAsInt.hashCode()
    result = 31 * result + player.hashCode()
    return result
  }

  override fun toString(): String =
      "LeaderboardEntry(position=$position, rank=$rank, statValueAsInt=$statValueAsInt, player=$player)"

  /**
   * Pairs the GraphQL __typename with the publicUser data, and both are non-null.
   */
  class Player(
    val __typename: String,
    val publicUser: PublicUser
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (this.__typename != other.__typename) return false
      if (this.publicUser != other.publicUser) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + publicUser.hashCode()
      return result
    }

    override fun toString(): String = "Player(__typename=$__typename, publicUser=$publicUser)"
  }
}
