/*
 * Supplies the ObjectType NGPLinks_GeneratedLink, built once without interfaces. Each read of type
 * returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GeneratedLinkType {
    companion object {
        private val generatedLinkType: ObjectType = ObjectType.Builder(
            name = "NGPLinks_GeneratedLink"

            ).build()

        val type: ObjectType get() {
            return generatedLinkType
        }
    }
}
