package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class EventSender {
	public companion object putMetric{

		/**
		 * The three member types are read from their companions when this companion first loads.
		 */
		private val type: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome",
	copy.set.set(),
	send.putMetric.set(),
	closeQuietly.set.putMetric()
	)
	
			public fun CompositeMetrics():UnionType = type
		
}
}
