package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotEclipseMediumGamesSectionTreatment {
	public companion object {

		/**
		 * One interface, read from the cancelSession companion when this companion loads.
		 */
		val type: ObjectType = ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment")
	.interfaces(
	listOf(PinotBaseSectionTreatmentType.type)
	)
	.build()
	
		
}
}
