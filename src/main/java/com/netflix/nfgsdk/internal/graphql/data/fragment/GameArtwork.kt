package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Equal exactly when artwork is equal. A null artwork hashes to 0, so all instances without
 * artwork are equal.
 */
class GameArtwork (
  val artwork: Artwork?
  ) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameArtwork) return false
    if (artwork != other.artwork) return false
    return true
  }
  override fun hashCode(): Int {
    var result = artwork?.hashCode() ?: 0
    return result
  }
  override fun toString(): String = "GameArtwork(artwork=$artwork)"

  class Artwork (
    val key: String?,
    val url: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Artwork) return false
      if (key != other.key) return false
      if (url != other.url) return false
      return true
    }
    override fun hashCode(): Int {
      var result = key?.hashCode() ?: 0
      // key is weighted by 31 and url is not, so swapping the two strings usually changes the
      // hash.
      result = 31 * result + (url?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String = "Artwork(key=$key, url=$url)"
  }
}
