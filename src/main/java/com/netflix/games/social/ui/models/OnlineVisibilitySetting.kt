package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as OnlineVisibility

/**
 * Represent the visibility of the user's online presence.
 */
enum class OnlineVisibilitySetting {
    /**
     * Only you can see your current online status.
     */
    ONLY_YOU,

    /**
     * Only your friends can see your current online status.
     */
    ONLY_FRIENDS;

    companion object {

        /**
         * Convert an [OnlineVisibility] to [OnlineVisibilitySetting].
         *
         * @param connection that should be converted to [OnlineVisibilitySetting]
         *
         * @return converted [OnlineVisibilitySetting] or null if the [connection] is null or unknown.
         */
        fun fromConnection(connection: OnlineVisibility?): OnlineVisibilitySetting? = when (connection) {
            OnlineVisibility.YOU -> ONLY_YOU
            OnlineVisibility.FRIENDS -> ONLY_FRIENDS
            // UNKNOWN__ stands for a server value this client does not recognise; it maps to null
            // like a missing value, so it is never shown as one of the two settings.
            OnlineVisibility.UNKNOWN__, null -> null
        }

        fun from(scope: OnlineVisibility?): OnlineVisibilitySetting? = fromConnection(scope)
    }
}
