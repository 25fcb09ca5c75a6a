/*
 * Holds one parsed fragment result; buttons may be null as a whole, and any entry inside it may
 * also be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotPlayGameBillboardEntityTreatment(
  val displayString: String?,
  val loggingData: LoggingData?,
  val buttons: List<Button?>?,
) : Fragment.Data {
  data class Button(
    val __typename: String,
    val pinotButton: PinotButton,
  )

  data class LoggingData(
    val impressionToken: String?,
  )
}
