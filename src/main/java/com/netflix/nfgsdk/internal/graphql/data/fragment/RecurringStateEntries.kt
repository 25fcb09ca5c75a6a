/*
 * Fragment data with a required startDate and optional nextStartDate, both typed Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any
) : Fragment.Data
