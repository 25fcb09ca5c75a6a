/*
 * Holds only the id string of an Apollo GraphQL fragment result.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotZeroItemsSection(
  val id: String,
) : Fragment.Data
