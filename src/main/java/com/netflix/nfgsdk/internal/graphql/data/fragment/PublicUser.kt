/*
 * Holds a public user's id and optional identity, whose optional handle carries a nullable
 * fullHandle string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) : Fragment.Data {
  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?
  )

  data class Handle(
    val fullHandle: String?
  )
}
