/*
 * Apollo fragment data for a stat outcome: the __typename plus one nullable field for each of
 * three result cases.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class AggregatedStatOutcome(
  public val __typename: String,
  public val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
  public val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
  public val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?,
) : Fragment.Data {
  /**
   * Only the success case carries data, the stat definition name and its aggregated value as an
   * Int; the two error cases hold just their __typename.
   */
  public data class OnNGPStat_StatValueSuccess(
    public val statDefinitionName: String,
    public val aggregatedStatValueAsInt: Int,
  )

  public data class OnNGPStat_StatValueNotFoundError(
    public val __typename: String,
  )

  public data class OnNGPStat_UnknownStatDefinitionError(
    public val __typename: String,
  )
}
