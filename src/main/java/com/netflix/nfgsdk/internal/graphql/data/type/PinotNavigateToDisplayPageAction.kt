package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotNavigateToDisplayPageAction {
	public companion object {

		/**
		 * Three interface types are read from their companions when this companion first loads;
		 * the list order is kept as given.
		 */
		private val optionsObject: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction")
	.interfaces(
	listOf(PinotBaseAction.type,
	PinotTrackable.type,
	PinotUnifiedEntityAction.type
	)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
			val type: ObjectType get() {
	        return optionsObject
	}
	
}
}
