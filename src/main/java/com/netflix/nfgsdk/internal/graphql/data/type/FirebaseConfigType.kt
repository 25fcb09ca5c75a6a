/*
 * Holds the NGPMessaging_FirebaseConfig object type descriptor as a companion-level constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseConfigType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfig").build()
  }
}
