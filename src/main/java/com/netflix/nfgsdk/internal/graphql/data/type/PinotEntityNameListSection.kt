/*
 * Describes the GraphQL object PinotEntityNameListSection, which implements Node and the
 * PinotEntityCollectionSection interface, so selections on either interface can apply to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityNameListSection {
    companion object {
        /**
         * Lists PinotEntityCollectionSection.type, the PinotEntityCollectionSection interface, among its
         * interfaces.
         */
        val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection").interfaces(
            listOf(Node.type,
                PinotEntityCollectionSection.type)).build()
    }
}
