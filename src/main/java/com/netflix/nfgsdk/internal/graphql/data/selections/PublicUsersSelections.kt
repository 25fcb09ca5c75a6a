/*
 * Defines the Apollo compiled selection tree for the public-users query, which takes a userIds
 * variable and returns a list of outcomes. Each outcome is narrowed by __typename to a user or to
 * one of two error shapes. A user yields its id and a nested publicIdentity, handle, fullHandle
 * chain, while either error yields userId and a localized description value. The two error
 * branches use separate but identical lists, __localizedDescription/__value and their copies
 * ending in 1, so a shape change in one branch must be repeated in the other. Lists initialise top
 * to bottom, so each must stay below the lists it embeds.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPublicUserOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Compiled selections for the `ngpPublicUsers` query field.
 *
 * Each element is resolved through the `NGPPublicUser`, `NGPPublicUserNotFoundError`
 * and `NGPPublicUserLookupError` inline fragments.
 */
object PublicUsersSelections {

  /**
   * Leaf list: fullHandle is a nullable string with no sub-selections.
   */
  private val __fullHandle = listOf(
      CompiledField.Builder(
          name = "fullHandle",
          type = GraphQLString.type
      ).build()
  )

  /**
   * __typename is read on the publicIdentity object that owns handle. handle is nullable, so when
   * it is missing, fullHandle is not read at all.
   */
  private val __handle = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "handle",
          type = UPIHandle.type
      )
      .selections(__fullHandle)
      .build()
  )

  /**
   * Selected only when the outcome's type is NGPPublicUser. id is required, while publicIdentity
   * may be null.
   */
  private val __publicIdentity = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "publicIdentity",
          type = ErrorType.type
      )
      .selections(__handle)
      .build()
  )

  /**
   * Leaf list read from a localized string; value may be null.
   */
  private val __value = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Used by the NGPPublicUserNotFoundError branch. userId is non-null, so each not-found outcome
   * names the id it refers to, and its description is resolved through __value.
   */
  private val __localizedDescription = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = NGPLocalizedStringType.type
      )
      .selections(__value)
      .build()
  )

  /**
   * Holds the same single nullable value field as __value, as a separate instance for the
   * lookup-error branch.
   */
  private val __value1 = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Lookup-error counterpart of __localizedDescription, with the same three fields, embedding
   * __value1.
   */
  private val __localizedDescription1 = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "userId",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = NGPLocalizedStringType.type
      )
      .selections(__value1)
      .build()
  )

  /**
   * Per-element selection in which __typename picks which of the three fragments applies. For
   * example, an element typed NGPPublicUserLookupError gets __typename, userId and
   * localizedDescription.value, and none of the user fields.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUser",
          possibleTypes = listOf("NGPPublicUser")
      )
      .selections(__publicIdentity)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUserNotFoundError",
          possibleTypes = listOf("NGPPublicUserNotFoundError")
      )
      .selections(__localizedDescription)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPublicUserLookupError",
          possibleTypes = listOf("NGPPublicUserLookupError")
      )
      .selections(__localizedDescription1)
      .build()
  )

  /**
   * notNull().list() makes the list itself nullable while each element is non-null. The argument
   * value is the userIds variable, bound when the operation runs.
   */
  private val __root1 = listOf(
      CompiledField.Builder(
          name = "ngpPublicUsers",
          type = NgpPublicUserOutcome.type.notNull().list()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          QueryType.build()
        )
        .value(CompiledVariable("userIds"))
        .build()
      ))
      .selections(__root)
      .build()
  )

  /** Top-level selections for the `ngpPublicUsers` query field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root1
}
