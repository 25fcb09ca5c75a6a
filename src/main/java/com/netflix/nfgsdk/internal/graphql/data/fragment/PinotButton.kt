/*
 * Fragment data pairing a required __typename with an optional PinotHawkinsButton.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class PinotButton(
  public val __typename: String,
  public val pinotHawkinsButton: PinotHawkinsButton?,
) : Fragment.Data
