package com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.AuthType
import com.netflix.nfgsdk.internal.graphql.`data`.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.ImageLoader1
import com.netflix.nfgsdk.internal.graphql.`data`.type.NgpPlayer
import com.netflix.nfgsdk.internal.graphql.`data`.type.UriType
import kotlin.collections.List

/**
 * Selections of the `playerFields` fragment on NGPPlayer (fragment/PlayerFields), as written in the
 * operation documents.
 */
public object PlayerFieldsSelections {
  private val __handle: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "fullHandle",
          type = GraphQLString.type
        ).build()
      )

  private val __publicIdentity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "handle",
          type = AuthType.type
        ).selections(__handle)
        .build()
      )

  private val __onNGPPlayer_ProfileIcon: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "url",
          type = UriType.type.notNull()
        ).build()
      )

  private val __onNGPPlayer_ProfileIconUnavailableError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "message",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __profileIcon: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_ProfileIcon",
          possibleTypes = listOf("NGPPlayer_ProfileIcon")
        ).selections(__onNGPPlayer_ProfileIcon)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_ProfileIconUnavailableError",
          possibleTypes = listOf("NGPPlayer_ProfileIconUnavailableError")
        ).selections(__onNGPPlayer_ProfileIconUnavailableError)
        .build()
      )

  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "publicIdentity",
          type = ErrorType.type
        ).selections(__publicIdentity)
        .build(),
        CompiledField.Builder(
          name = "profileIcon",
          type = ImageLoader1.type
        ).arguments(listOf(
          CompiledArgument.Builder(NgpPlayer.input).value(mapOf("size" to "SQUARE_320")).build()
        ))
        .selections(__profileIcon)
        .build()
      )
}
