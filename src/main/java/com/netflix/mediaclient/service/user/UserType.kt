/*
 * Ranks a user's account level from guest to paying member and converts it to and from the two
 * membership-status enums. The membershipStatus property maps each level one-to-one onto the
 * player-access status. The companion maps the GraphQL status back and offers type checks that
 * accept null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as GraphQLMembershipStatus

enum class UserType {
    /**
     * unregistered
     * lowest level of account
     */
    GUEST,

    /**
     * registered
     * account created but no payment
     */
    REGISTERED_GUEST,

    /**
     * registered
     * active payment
     */
    MEMBER;

    val membershipStatus: MembershipStatus
        get() = when (this) {
            GUEST -> MembershipStatus.GUEST
            REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
            MEMBER -> MembershipStatus.MEMBER
        }

    companion object {
        /**
         * Former and never members both become REGISTERED_GUEST, so the mapping cannot be reversed
         * exactly; UNKNOWN__ gives null.
         */
        fun fromMembershipStatus(membershipStatus: GraphQLMembershipStatus): UserType? =
            when (membershipStatus) {
                GraphQLMembershipStatus.CURRENT_MEMBER -> MEMBER
                GraphQLMembershipStatus.FORMER_MEMBER -> REGISTERED_GUEST
                GraphQLMembershipStatus.NEVER_MEMBER -> REGISTERED_GUEST
                GraphQLMembershipStatus.NON_REGISTERED_MEMBER -> GUEST
                GraphQLMembershipStatus.UNKNOWN__ -> null
            }

        /**
         * Each check takes a nullable type and returns false for null; for example,
         * isMemberOrRegisteredGuest(null) is false.
         */
        fun isGuest(userType: UserType?): Boolean = userType == GUEST
        fun isRegisteredGuest(userType: UserType?) = userType == REGISTERED_GUEST
        fun isMember(userType: UserType?) = userType == MEMBER
        fun isMemberOrRegisteredGuest(userType: UserType?) = userType == MEMBER || userType == REGISTERED_GUEST
    }
}
