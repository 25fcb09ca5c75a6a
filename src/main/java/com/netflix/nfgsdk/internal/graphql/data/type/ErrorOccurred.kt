package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorOccurred {
	public companion object diff{

		/**
		 * One interface, read from the cancelSession companion when this companion loads.
		 */
		private val type: ObjectType = ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment")
	.interfaces(
	listOf(cancelSession.set.putMetric())
	)
	.build()
	
			public fun diff():ObjectType = type
		
}
}
