package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NGPPlayerGateConfig {
	public companion object getMetric{

		/**
		 * Built once when the companion loads; every putMetric call returns this same ObjectType.
		 */
		private val typeValue: ObjectType = ObjectType.Builder("NGPPlayerGateConfig").build()
	
			/**
	 * __TYPE__ instance
	 * */
		val type: ObjectType get() {
	
	        return typeValue
	
	}
		
}
}
