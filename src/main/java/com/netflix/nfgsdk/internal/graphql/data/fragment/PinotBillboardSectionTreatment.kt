/*
 * Fragment data holding only a single required string id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotBillboardSectionTreatment(
  val id: String
) : Fragment.Data
