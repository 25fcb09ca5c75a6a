package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class NGPStat_SubmitStatValueAsIntOutcome {
	public companion object {

		/**
		 * The three member types are read from their companions when this companion first loads.
		 */
		val type: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome",
	NGPStat_ArchivedStatDefinitionError.type,
	NGPStat_SubmitStatValueAsIntSuccess.type,
	NGPStat_UnknownStatDefinitionError.type
	)
	
		
}
}
