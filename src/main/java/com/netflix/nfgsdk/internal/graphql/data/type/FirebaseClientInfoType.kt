/*
 * Holds the schema descriptor for the NGPMessaging_FirebaseClientInfo object type, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseClientInfoType {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPMessaging_FirebaseClientInfo").build()
  }
}
