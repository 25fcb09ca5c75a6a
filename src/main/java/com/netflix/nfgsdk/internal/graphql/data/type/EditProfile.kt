package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class EditProfile {
	public companion object getMetric{

		/**
		 * Both interface types are read from their companions when this companion first loads, and
		 * kept in this order.
		 */
		private val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment")
	.interfaces(
	listOf(
	reportOnStartSession.putMetric.putMetric(),
	WebViewPresentation.getMetric.CompositeMetrics()
	)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
			public fun diff():ObjectType {
	        return type
	}
	
}
}
