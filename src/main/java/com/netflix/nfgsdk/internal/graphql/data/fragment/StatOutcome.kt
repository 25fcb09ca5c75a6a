/*
 * Holds a stat submission outcome: the __typename plus three optional type-specific parts, where
 * the success part carries the stat name, value and aggregated value and the two error parts carry
 * only their typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class StatOutcome(
  val __typename: String,
  val onNGPStat_SubmitStatValueAsIntSuccess: OnNGPStat_SubmitStatValueAsIntSuccess?,
  val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?
) : Fragment.Data {
  data class OnNGPStat_SubmitStatValueAsIntSuccess(
    val statDefinitionName: String,
    val statValue: Int,
    val aggregatedStatValue: Int
  ) 

  data class OnNGPStat_UnknownStatDefinitionError(
    val __typename: String
  ) 

  data class OnNGPStat_ArchivedStatDefinitionError(
    val __typename: String
  ) 
}
