package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class EngagementType {
	public companion object {

		/**
		 * The two member types are read from their companions when this companion first loads.
		 */
		val type: UnionType = UnionType("UPIConfigurationOutcome",
	ControllerCharacteristics.type
	)
		
				/**
	 * __TYPE__ instance
	 * */
			
}
}
