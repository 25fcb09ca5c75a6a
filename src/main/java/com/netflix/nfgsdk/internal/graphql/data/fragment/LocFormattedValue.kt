/*
 * Holds one optional string as the data of a fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LocFormattedValue(
    val value: kotlin.String?
) : Fragment.Data
