/*
 * Models a player GraphQL fragment as Apollo fragment data: a required id plus an optional public
 * identity and profile icon.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PlayerFields(
  public val id: String,
  public val publicIdentity: PublicIdentity?,
  public val profileIcon: ProfileIcon?
) : Fragment.Data {
  public data class PublicIdentity(
    public val handle: Handle?
  )

  public data class Handle(
    public val fullHandle: String?
  )

  /**
   * Both branches are nullable, so check which one is set, or read __typename, before using
   * either.
   */
  public data class ProfileIcon(
    public val __typename: String,
    public val onNGPPlayer_ProfileIcon: OnNGPPlayer_ProfileIcon?,
    public val onNGPPlayer_ProfileIconUnavailableError: OnNGPPlayer_ProfileIconUnavailableError?
  ) {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * url is typed Any, so it is never null but needs a cast.
   */
  public data class OnNGPPlayer_ProfileIcon(
    public val url: Any
  ) {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public data class OnNGPPlayer_ProfileIconUnavailableError(
    public val message: String
  )
}
