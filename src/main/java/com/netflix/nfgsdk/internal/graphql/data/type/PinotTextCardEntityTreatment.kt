package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotTextCardEntityTreatment {
	public companion object {

		/**
		 * Both interface types are read from their companions when this companion first loads, and
		 * kept in this order.
		 */
		val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment")
	.interfaces(
	listOf(
	PinotBaseEntityTreatment.type,
	PinotUnifiedEntityContainer.type
	)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
	
}
}
