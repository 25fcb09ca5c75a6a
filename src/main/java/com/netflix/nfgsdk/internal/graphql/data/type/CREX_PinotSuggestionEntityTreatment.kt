package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CREX_PinotSuggestionEntityTreatment {
	public companion object {

		/**
		 * One interface, read from the PinotBaseEntityTreatment companion; the type is built once and
		 * shared by set.
		 */
		private val returnResult: ObjectType = ObjectType.Builder("CREX_PinotSuggestionEntityTreatment")
	.interfaces(
	listOf(PinotBaseEntityTreatment.type)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
		val type: ObjectType get() = returnResult
		
}
}
