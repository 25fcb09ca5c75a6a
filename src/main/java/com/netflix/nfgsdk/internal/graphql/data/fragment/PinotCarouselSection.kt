/*
 * Fragment data holding an optional entities object, which carries its __typename and a non-null
 * pinotEntityConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotCarouselSection(
    val entities: Entities?
) : Fragment.Data
{
    data class Entities(
        val __typename: String,
        val pinotEntityConnection: PinotEntityConnection
    )

}
