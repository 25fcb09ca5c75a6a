/*
 * Describes how to read a game's content advisory: a single nullable contentAdvisory object
 * holding rating fields and a nested list of reasons. __reasons is nested in __contentAdvisory,
 * which is nested in selections. The three vals keep this order because object properties
 * initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisoryReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.ContentAdvisoryType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * fragment GameContentAdvisory on Game { contentAdvisory { certificationValue certificationRatingId
 * boardId boardName i18nRating maturityLevel reasons { iconId text } maturityDescription shortDescription } }
 */
object GameContentAdvisorySelections {
  /**
   * Each reason has an optional icon id and optional text. Both may be null.
   */
  private val __reasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "iconId", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).build()
  )

  /**
   * Every field here is nullable. reasons is a nullable list, and because list() wraps a nullable
   * type, its entries may be null too.
   */
  private val __contentAdvisory: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "certificationValue", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "certificationRatingId", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "boardId", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "boardName", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "i18nRating", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "maturityLevel", type = GraphQLInt.type).build(),
    CompiledField.Builder(name = "reasons", type = ContentAdvisoryReasonType.type.list())
      .selections(__reasons).build(),
    CompiledField.Builder(name = "maturityDescription", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "shortDescription", type = GraphQLString.type).build()
  )

  /**
   * The only public entry point. It is built once, so every access returns the same list.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "contentAdvisory", type = ContentAdvisoryType.type)
      .selections(__contentAdvisory).build()
  )
}
