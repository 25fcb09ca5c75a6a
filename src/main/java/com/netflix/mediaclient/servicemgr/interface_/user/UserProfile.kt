package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * A signed-in user's profile. What a profile switch, a handle or a language change gives it later
 * can be set (the user agent's store carries the gamer id and access token over a refresh).
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
    var ucid: String
    var fullHandle: String?
    var handleConfiguration: HandleConfiguration?
    var gamePreferredLanguage: String?
    var gameDefaultLanguage: String?
    var membershipStatus: MembershipStatus?
}
