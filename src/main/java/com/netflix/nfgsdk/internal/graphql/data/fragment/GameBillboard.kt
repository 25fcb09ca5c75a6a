package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment data compared by value. equals and hashCode use the same four fields, so two instances
 * parsed separately from identical data are equal and hash alike.
 */
class GameBillboard (
  val gameId: Int,
  val promoVideo: PromoVideo?,
  val heroImageAsset: HeroImageAsset?,
  val landscapeHeroImageAsset: LandscapeHeroImageAsset?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameBillboard) return false
    if (gameId != other.gameId) return false
    if (promoVideo != other.promoVideo) return false
    if (heroImageAsset != other.heroImageAsset) return false
    if (landscapeHeroImageAsset != other.landscapeHeroImageAsset) return false
    return true
  }

  override fun hashCode(): Int {
    var result = gameId.hashCode()
    // Null parts add 0. With gameId 7 and all three parts null, the hash is 7 * 31 * 31 * 31 =
    // 208537. Larger values wrap around in Int.
    result = 31 * result + (promoVideo?.hashCode() ?: 0)
    result = 31 * result + (heroImageAsset?.hashCode() ?: 0)
    result = 31 * result + (landscapeHeroImageAsset?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "GameBillboard(gameId=$gameId, promoVideo=$promoVideo, heroImageAsset=$heroImageAsset, landscapeHeroImageAsset=$landscapeHeroImageAsset)"

  /**
   * A PromoVideo whose video is null hashes to 0 and equals every other PromoVideo with a null
   * video.
   */
  class PromoVideo (
    val video: Video?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PromoVideo) return false
      if (video != other.video) return false
      return true
    }
    override fun hashCode(): Int {
      var result = video?.hashCode() ?: 0
      return result
    }
    override fun toString(): String = "PromoVideo(video=$video)"
  }

  class Video (
    val typename: String,
    val videoId: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Video) return false
      // The typename takes part, so the same videoId under two different typenames is not equal.
      if (typename != other.typename) return false
      if (videoId != other.videoId) return false
      return true
    }
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + videoId.hashCode()
      return result
    }
    override fun toString(): String = "Video(__typename=$typename, videoId=$videoId)"
  }

  /**
   * Both fields may be null, and two assets with both null are equal.
   */
  class HeroImageAsset (
    val url: String?,
    val key: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HeroImageAsset) return false
      if (url != other.url) return false
      if (key != other.key) return false
      return true
    }
    override fun hashCode(): Int {
      var result = url?.hashCode() ?: 0
      result = 31 * result + (key?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String = "HeroImageAsset(url=$url, key=$key)"
  }

  class LandscapeHeroImageAsset (
    val url: String?,
    val key: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LandscapeHeroImageAsset) return false
      if (url != other.url) return false
      if (key != other.key) return false
      return true
    }
    override fun hashCode(): Int {
      var result = url?.hashCode() ?: 0
      result = 31 * result + (key?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String = "LandscapeHeroImageAsset(url=$url, key=$key)"
  }
}
