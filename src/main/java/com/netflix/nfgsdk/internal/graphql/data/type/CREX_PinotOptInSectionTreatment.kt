package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotOptInSectionTreatment {
	public companion object {

		/**
		 * One interface, read from the cancelSession companion; the type is built once and shared
		 * by getMetric.
		 */
		val type: ObjectType = ObjectType.Builder("CREX_PinotOptInSectionTreatment")
	.interfaces(
	listOf(PinotBaseSectionTreatmentType.type)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
	
}
}
