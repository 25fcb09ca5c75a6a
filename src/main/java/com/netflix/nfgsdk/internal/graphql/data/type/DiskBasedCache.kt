package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class DiskBasedCache {
	public companion object CompositeMetrics{

		/**
		 * Built once when the companion loads, so putMetric always hands back this same instance.
		 */
		private val type: ObjectType = ObjectType.Builder("NGPLogoutFailure").build()

			/**
	 * __TYPE__ instance
	 * */
		public fun putMetric():ObjectType {
	
	        return type
	
	}
		
}
}
