/*
 * Builds an Apollo compiled selection tree: a non-null friendship object whose only selected field
 * is a non-null status. friendship() returns the same prebuilt list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipFriendship
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponse

object FriendshipFragment {
  /**
   * Keep this above friendshipFields. Object properties initialize from top to bottom, and the
   * nested reference needs this list built first.
   */
  private val statusFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = RegisterPushConsentResponse.type.notNull()
    ).build()
  )

  private val friendshipFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "friendship",
      type = NGPFriendshipFriendship.type.notNull()
    ).selections(
      selections = statusFields
    ).build()
  )

  @JvmStatic
  public fun friendship(): List<CompiledSelection> = friendshipFields
}
