/*
 * Carries a GraphQL fragment result as Apollo fragment data holding one required block.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus

public data class BlockFields(
  public val block: Block
) : Fragment.Data {
  /**
   * createdAt is typed Any? and may be null.
   */
  public data class Block(
    public val status: BlockStatus,
    public val createdAt: Any?
  ) {
    public companion object {
      public const val STABLE: Int = 8
    }
  }
}
