/*
 * Holds a game's installation details as a plain value: a required gameId and an optional
 * AndroidInstallation with device requirements and a package name. Equality, hashing and text form
 * are written out by hand and cover every field, so two instances with the same values are equal
 * and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

class GameInstallationInfo (
  val gameId: Int,
  val androidInstallation: AndroidInstallation?
  ) : Fragment.Data {
  /**
   * Returns false at the first differing field; androidInstallation is compared through its own
   * equals, so nested objects compare by value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GameInstallationInfo) return false
    if (gameId != other.gameId) return false
    if (androidInstallation != other.androidInstallation) return false
    return true
  }
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    // With gameId 5 and no androidInstallation, the hash is 31 * 5 + 0 = 155.
    result = 31 * result + (androidInstallation?.hashCode() ?: 0)
    return result
  }
  override fun toString(): String = "GameInstallationInfo(gameId=$gameId, androidInstallation=$androidInstallation)"

  /**
   * Only packageName is required. A null field is compared like any value, so null never equals a
   * number here.
   */
  class AndroidInstallation (
    val minMemoryGb: Int?,
    val minSdkVersion: Int?,
    val packageSizeInMb: Int?,
    val numProcessors: Int?,
    val packageName: String,
    val appStoreUrl: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AndroidInstallation) return false
      if (minMemoryGb != other.minMemoryGb) return false
      if (minSdkVersion != other.minSdkVersion) return false
      if (packageSizeInMb != other.packageSizeInMb) return false
      if (numProcessors != other.numProcessors) return false
      if (packageName != other.packageName) return false
      if (appStoreUrl != other.appStoreUrl) return false
      return true
    }
    override fun hashCode(): Int {
      // Each field folds in as 31 * result + hash, and a null counts as 0. With all four numbers
      // null, packageName "a" (hash 97) and no appStoreUrl, the result is 31 * 97 = 3007.
      var result = minMemoryGb?.hashCode() ?: 0
      result = 31 * result + (minSdkVersion?.hashCode() ?: 0)
      result = 31 * result + (packageSizeInMb?.hashCode() ?: 0)
      result = 31 * result + (numProcessors?.hashCode() ?: 0)
      // packageName is never null, so it is hashed without a 0 fallback.
      result = 31 * result + packageName.hashCode()
      result = 31 * result + (appStoreUrl?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String = "AndroidInstallation(minMemoryGb=$minMemoryGb, minSdkVersion=$minSdkVersion, packageSizeInMb=$packageSizeInMb, numProcessors=$numProcessors, packageName=$packageName, appStoreUrl=$appStoreUrl)"
  }
}
