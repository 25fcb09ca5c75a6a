/*
 * Maps a GraphQL account fragment and its profiles into app models: a UserProfile list, an
 * AccountData, and a check that every profile has an avatar URL. The functions keep no state, so
 * they can be called in any order.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

object AccountMapper {
    @JvmStatic
    fun toUserProfiles(
        profiles: List<AccountFields.Profile>,
        membershipStatus: MembershipStatus?
    ): List<UserProfile> {
        val userProfiles = mutableListOf<UserProfile>()
        // Makes one UserProfileImpl per profile, in input order, and gives each the same
        // membershipStatus, which may be null. An empty input gives an empty list.
        profiles.forEach {
            userProfiles.add(
                UserProfileImpl(
                    it.profileFields,
                    membershipStatus
                )
            )
        }
        return userProfiles
    }

    fun toAccountData(
        accountFragment: AccountFields
    ): AccountData {
        // Only the owner guid, profiles, primary flag and membership status are copied into AccountData.
        return AccountData(
            accountFragment.ownerGuid,
            accountFragment.profiles,
            accountFragment.flag,
            accountFragment.membershipStatus
        ).also {
            Log.d("AccountHelper", "toAccountData:: $it")
        }
    }

    /**
     * Returns true for an empty profile list. A null icon, image or url on any profile makes it
     * false.
     */
    fun hasAvatarForAllProfiles(accountFragment: AccountFields) = accountFragment.profiles.all {
        it.profileFields.icon?.image?.url != null
    }
}
