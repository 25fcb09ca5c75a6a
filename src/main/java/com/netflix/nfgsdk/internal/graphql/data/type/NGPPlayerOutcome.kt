package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPPlayerOutcome {
	public companion object {

		/**
		 * Reading these companions first initializes them, so each member type exists before the
		 * union is built.
		 */
		val type: UnionType = UnionType("NGPPlayerOutcome",
	NgpPlayer.type,
	PlayerNotFoundError.type,
	NGPPlayerLookupError.type
	)
	
		
}
}
