/*
 * Builds the fixed selection tree Apollo uses to parse a createTransferToken mutation response.
 * The root field returns a five-member union, so __typename is selected beside one fragment per
 * member and only the matching fragment's fields are read. A TransferStatus result yields token,
 * and each of the four exception types yields message. The properties initialize once in
 * declaration order, so each nested list sits above the list that uses it, and root() hands out
 * that same tree.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.UnionType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ClaimInfoInvalidException
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GuestInfoMissingException
import com.netflix.nfgsdk.internal.graphql.data.type.MemberInfoNotFoundException
import com.netflix.nfgsdk.internal.graphql.data.type.TransferForbiddenException
import com.netflix.nfgsdk.internal.graphql.data.type.TransferStatus

/**
 * Selections of CreateTransferToken: createTransferToken(sessionToken: $sessionToken) with one
 * inline fragment per member of its result union.
 */
object CreateTransferTokenMutationSelections {
  private val sessionTokenArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sessionToken").build()

  private val resultType: UnionType = UnionType("CreateTransferTokenResult", TransferStatus.type(), GuestInfoMissingException.type(),
    TransferForbiddenException.type(), MemberInfoNotFoundException.type(), ClaimInfoInvalidException.type())

  /**
   * A TransferStatus result carries only a nullable token string.
   */
  private val onTransferStatus: List<CompiledSelection> = listOf(
    CompiledField.Builder("token", GraphQLString.type).build()
  )

  /**
   * Shared by all four exception fragments, so adding a field here adds it to each of them.
   */
  private val onException: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", GraphQLString.type).build()
  )

  /**
   * Uses the type's name as both type condition and sole possible type, so the fragment matches
   * only that exact object type.
   */
  private fun member(type: ObjectType, selections: List<CompiledSelection>): CompiledSelection =
    CompiledFragment.Builder(type.name, listOf(type.name)).selections(selections).build()

  private val createTransferToken: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    member(TransferStatus.type(), onTransferStatus),
    member(GuestInfoMissingException.type(), onException),
    member(TransferForbiddenException.type(), onException),
    member(MemberInfoNotFoundException.type(), onException),
    member(ClaimInfoInvalidException.type(), onException),
  )

  /**
   * The sessionToken argument reads the operation variable of the same name, and the union-typed
   * field is nullable.
   */
  private val ROOT: List<CompiledSelection> = listOf(
    CompiledField.Builder("createTransferToken", resultType)
      .arguments(listOf(CompiledArgument.Builder(sessionTokenArgument).value(CompiledVariable("sessionToken")).build()))
      .selections(createTransferToken)
      .build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = ROOT
}
