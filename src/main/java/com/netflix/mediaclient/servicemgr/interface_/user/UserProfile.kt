package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A signed-in user's profile.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    val gamerProfileId: String?
    val gamerAccessToken: String?
    val ucid: String
    val fullHandle: String?
    val handleConfiguration: HandleConfiguration?
    val gamePreferredLanguage: String?
    val gameDefaultLanguage: String?
    val membershipStatus: MembershipStatus?
}
