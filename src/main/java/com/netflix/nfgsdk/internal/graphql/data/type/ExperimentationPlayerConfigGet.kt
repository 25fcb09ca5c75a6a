package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ExperimentationPlayerConfigGet {
	public companion object set{

		/**
		 * Three interface types are read from their companions when this companion first loads;
		 * the list order is kept as given.
		 */
		private val optionsObject: ObjectType = ObjectType.Builder("PinotNavigateToDisplayPageAction")
	.interfaces(
	listOf(dumpEvent.CompositeMetrics.set(),
	RenderNavigationLevel.getMetric.getMetric(),
	SelectProfileCommand.diff.putMetric()
	)
	)
	.build()
	
			/**
	 * __TYPE__ instance
	 * */
			public fun CompositeMetrics():ObjectType {
	        return optionsObject
	}
	
}
}
