package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorType {
	public companion object diff{

		/**
		 * No interfaces are declared; the type is built once and shared by every set call.
		 */
		private val type: ObjectType = ObjectType.Builder("PublicIdentity").build()
	
			public fun set():ObjectType {
	        return type
	}
	
}
}
