package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class UPIConfigurationOutcome {
	public companion object {

		/**
		 * The two member types are read from their companions when this companion first loads.
		 */
		val type: UnionType = UnionType("UPIConfigurationOutcome",
	FeatureUnavailableType.type,
	UPIConfiguration.type
	)
		
				/**
	 * __TYPE__ instance
	 * */
			
}
}
