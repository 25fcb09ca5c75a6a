/*
 * Holds the parsed contents of an alert: an optional title, message, error code and two optional
 * actions. Each text piece pairs its __typename with LocalizedStringFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?
) : Fragment.Data {
  data class Title(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class Message(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class DismissAction(
    val label: Label?
  )

  data class Label(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )

  data class SecondaryAction(
    val label: Label1?
  )

  /**
   * Label1 has the same shape as Label but is a separate type, one for each action.
   */
  data class Label1(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields
  )
}
