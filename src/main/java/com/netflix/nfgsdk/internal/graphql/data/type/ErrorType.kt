/*
 * Publishes one shared Apollo ObjectType, named "PublicIdentity", through the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorType {
	public companion object {

		val type: ObjectType = ObjectType.Builder("PublicIdentity").build()
	
	
}
}
