package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class DiskBasedCacheCountingInputStream {
	public companion object diff{

		/**
		 * Reading these companions first initializes them, so each member type exists before the
		 * union is built.
		 */
		private val type: UnionType = UnionType("NGPPlayerOutcome",
	toCacheEntry.set.putMetric(),
	access100.getMetric.getMetric(),
	readStringStringMap.CompositeMetrics.CompositeMetrics()
	)
	
			public fun getMetric():UnionType = type
		
}
}
