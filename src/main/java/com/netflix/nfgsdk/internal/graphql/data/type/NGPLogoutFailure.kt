package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPLogoutFailure {
	public companion object CompositeMetrics{

		/**
		 * Built once when the companion loads, so putMetric always hands back this same instance.
		 */
		private val typeValue: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()

			/**
	 * __TYPE__ instance
	 * */
		val type: ObjectType get() {
	
	        return typeValue
	
	}
		
}
}
