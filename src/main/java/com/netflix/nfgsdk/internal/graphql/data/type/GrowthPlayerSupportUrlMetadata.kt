/*
 * Holds one support-URL metadata entry as a key and string value pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class GrowthPlayerSupportUrlMetadata(
  val key: GrowthSupportMetadataKey,
  val value: String
) {
  override fun toString(): String = "GrowthPlayerSupportUrlMetadata(key=$key, value=$value)"
}
