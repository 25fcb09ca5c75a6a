/*
 * Gives the compiled selections for reading a game's Android install requirements: the game id
 * plus a nullable androidInstallation object. installationFields is nested under
 * androidInstallation, and root() returns the top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidGameInstallationType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Selections of the GameInstallationInfo fragment: what an Android device needs to install the
 * game. Only packageName is non-null.
 */
object GameInstallationInfoSelections {
  /**
   * Memory, SDK level, package size and processor count are nullable Ints. packageName is required
   * only inside a present androidInstallation, so a null androidInstallation is still accepted.
   */
  private val installationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minMemoryGb",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minSdkVersion",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "packageSizeInMb",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "numProcessors",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "packageName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "appStoreUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * gameId is the only non-null field at this level.
   */
  private val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "androidInstallation",
      type = AndroidGameInstallationType.type
    ).selections(installationFields).build()
  )

  @JvmStatic
  public fun root(): List<CompiledSelection> = fields
}
