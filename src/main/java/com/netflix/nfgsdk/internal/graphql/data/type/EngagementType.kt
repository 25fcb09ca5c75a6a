package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class EngagementType {
	public companion object getMetric{

		/**
		 * The two member types are read from their companions when this companion first loads.
		 */
		private val type: UnionType = UnionType("UPIConfigurationOutcome",
	ControllerCharacteristics.diff.set(),
	performNetworkRequest.set.CompositeMetrics()
	)
		
				/**
	 * __TYPE__ instance
	 * */
		public fun getMetric():UnionType = type
			
}
}
