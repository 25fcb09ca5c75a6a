package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NGPPlayerGateLocation(public val rawValue: String) {
	PRIVACY_POLICY("PRIVACY_POLICY"),
	SDK_HELP_PAGE("SDK_HELP_PAGE"),
	LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
	IN_GAME_MENU("IN_GAME_MENU"),
	SIGN_UP("SIGN_UP"),
	SIGN_IN("SIGN_IN"),
	RESET_PASSWORD("RESET_PASSWORD"),
	APP_OPEN("APP_OPEN"),
	/**
	 * UNKNOWN__ is the fallback for raw values not matched below and is kept out of the schema
	 * value list.
	 */
	UNKNOWN__("UNKNOWN__");

	public fun diff():String {
	        return this.rawValue
	}

	public companion object {
		/**
		 * The list must match the entries above, minus UNKNOWN__, in the same spelling.
		 */
		private val enumType: EnumType = EnumType(
	                name = "NGPPlayerGateLocation",
	                values = listOf("PRIVACY_POLICY","SDK_HELP_PAGE","LEARN_MORE_PAGE","IN_GAME_MENU","SIGN_UP","SIGN_IN","RESET_PASSWORD","APP_OPEN")
	        )

		/**
	 * __TYPE__ instance
	 * */
		        val type: EnumType get() {
		        return enumType
		    }
	
			/**
	 * Returns the entry with the given raw value, or UNKNOWN__ if none matches
	 * */
			public fun fromRawValue(value: String):NGPPlayerGateLocation = entries.find {
		        // The match is exact and case-sensitive, so "sign_in" or an empty string falls
		        // back to UNKNOWN__.
		        it.diff() == value
		    } ?: UNKNOWN__
		
}
}
