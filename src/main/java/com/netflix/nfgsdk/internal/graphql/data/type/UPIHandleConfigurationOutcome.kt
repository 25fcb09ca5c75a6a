package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UPIHandleConfigurationOutcome {
	public companion object {

		/**
		 * Both member types are read from their companions when this companion first loads.
		 */
		private val errorReason: UnionType = UnionType("UPIHandleConfigurationOutcome",
	FeatureConfigurationUnavailableType.type,
	UPIHandleConfiguration.type
	)
	
			val type: UnionType get() = errorReason
		
}
}
