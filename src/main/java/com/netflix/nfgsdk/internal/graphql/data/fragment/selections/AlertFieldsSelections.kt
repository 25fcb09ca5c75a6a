/*
 * Builds the compiled selection tree for the alertFields fragment on AlertDialog, which sets which
 * fields a response must carry and how they nest. The private lists are built first so __root can
 * reuse them. Every localized text field selects __typename plus the LocalizedString fragment.
 * Both action fields select a label that uses that same localized selection.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.AlertDialogAction
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.LocalizedStringTypes as LocalizedString

public object AlertFieldsSelections {
  /**
   * Declared before __action and __root because object properties initialize in textual order;
   * moved below them, it would still be null when they read it. The fragment's type condition is
   * matched against the non-null __typename.
   */
  private val __localizedString: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "LocalizedString",
          possibleTypes = listOf("LocalizedString")
        ).selections(LocalizedStringFieldsSelections.__root)
        .build()
      )

  /**
   * Shared by dismissAction and secondaryAction, so any change here alters both.
   */
  private val __action: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "label",
          type = LocalizedString.type
        ).selections(__localizedString)
        .build()
      )

  // fragment alertFields on AlertDialog { title message errorCode dismissAction secondaryAction }
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "title",
          type = LocalizedString.type
        ).selections(__localizedString)
        .build(),
        CompiledField.Builder(
          name = "message",
          type = LocalizedString.type
        ).selections(__localizedString)
        .build(),
        CompiledField.Builder(
          name = "errorCode",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "dismissAction",
          type = AlertDialogAction.type
        ).selections(__action)
        .build(),
        CompiledField.Builder(
          name = "secondaryAction",
          type = AlertDialogAction.type
        ).selections(__action)
        .build()
      )
}
