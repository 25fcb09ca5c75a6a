/*
 * Declares the AB74220_PinotHawkinsFlexLayoutSection object type descriptor, which implements no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHawkinsFlexLayoutSectionType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()
  }
}
