/*
 * Holds one parsed fragment result: a nullable label and a required onPress object that carries an
 * AnyAction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotHawkinsButton(
  val __typename: String,
  val displayString: String?,
  val onPress: OnPress,
) : Fragment.Data {
  data class OnPress(
    val __typename: String,
    val anyAction: AnyAction,
  )
}
