/*
 * Holds a parsed signup flow state: a flow key, a mode carrying its type name and mode fields, and
 * an optional error. The error has a required reason and an optional alert, and each alert text
 * pairs a type name with a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult

data class SignupFlowState(
  val flowKey: String,
  val mode: Mode,
  val error: Error?,
) : Fragment.Data {
  data class Mode(
    val __typename: String,
    val modeFields: ModeFields,
  )

  data class Error(
    val reason: PlayerIdentityResult,
    val alert: Alert?,
  )

  /**
   * Every part of an alert is optional, including its title, message, code and both actions.
   */
  data class Alert(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?,
  )

  data class Title(
    val __typename: String,
    val locValue: LocValue,
  )

  data class Message(
    val __typename: String,
    val locValue: LocValue,
  )

  data class DismissAction(
    val label: Label?,
  )

  data class Label(
    val __typename: String,
    val locValue: LocValue,
  )

  data class SecondaryAction(
    val label: Label1?,
  )

  /**
   * Has the same shape as Label but is a separate type used for the secondary action's label.
   */
  data class Label1(
    val __typename: String,
    val locValue: LocValue,
  )
}
