/*
 * Declares this object type by its schema name alone, with no interfaces attached, for use in
 * typed responses.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type NGPMessaging_FirebaseConfigNotFoundError.
 */
public class FirebaseConfigNotFoundError {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPMessaging_FirebaseConfigNotFoundError")
        .build()
  }
}
