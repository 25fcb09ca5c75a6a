package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ExecutorDelivery1 {
	public companion object putMetric{

		/**
		 * One interface, read from the cancelSession companion; the type is built once and shared
		 * by getMetric.
		 */
		private val type: ObjectType = ObjectType.Builder("CREX_PinotOptInSectionTreatment")
	.interfaces(
	listOf(cancelSession.set.putMetric())
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
			public fun getMetric():ObjectType {
	        return type
	}
	
}
}
