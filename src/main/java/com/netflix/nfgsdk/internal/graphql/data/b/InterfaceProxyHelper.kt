package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveDbRecord
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcher1
import com.netflix.nfgsdk.internal.graphql.data.type.notifyOnStarted
import com.netflix.nfgsdk.internal.graphql.data.type.onStarted

object InterfaceProxyHelper {
  /**
   * All six fragments share the Game condition, so for a Game every one of their selections
   * applies and they merge into one object.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = onStarted.diff.getMetric().notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollectorBuilder.getMetric()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getLatestDiffAndReset.set()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getSnapshot.CompositeMetrics()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatefulSystemMetricsCollector.CompositeMetrics()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.build.set()).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollector.diff()).build()
  )

  /**
   * unifiedEntityId is non-null. The Game fragment wraps the merged list above, which has to stay
   * declared before this one because object properties initialize in order.
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = onStarted.diff.getMetric().notNull(),
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = NetworkDispatcher1.getMetric.putMetric().notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(getMetric).build()
  )

  /**
   * games is a nullable list. The argument value is a one-element list holding the gameId
   * variable, so a single id is still sent as a list rather than as a scalar.
   */
  private val putMetric: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "games",
      type = notifyOnStarted.CompositeMetrics.getMetrics().list(),
    ).alias("games")
    .arguments(listOf(CompiledArgument.Builder(CloudSaveDbRecord.set.isValid()).value(listOf(CompiledVariable("gameId"))).build()))
    .selections(set).build())

  /**
   * Every call returns the same list instance built at object initialization.
   */
  @JvmStatic
  public fun set(): List<CompiledSelection> = putMetric
}
