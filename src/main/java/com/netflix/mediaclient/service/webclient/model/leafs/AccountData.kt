/*
 * Wraps an account's owner guid and raw profile fragments, mapping them once at construction into
 * UserProfile objects and deriving the primary user from them. primaryProfile has no backing field
 * and is recomputed from userProfiles on every read, and primaryUser is built from it during init,
 * so userProfiles must be declared and assigned before primaryUser.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountMapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields.Profile as AccountProfile
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountData(
    val ownerGuid: String,
    private val profiles: List<AccountProfile>,
    private val isPrimary: Boolean?,
    private val membershipStatus: MembershipStatus?
) {
    val userProfiles: List<UserProfile>? = AccountMapper.toUserProfiles(profiles, membershipStatus)

    /**
     * A null isPrimary counts as primary; only an explicit false gives false.
     */
    val primaryUser: AccountUser? = primaryProfile?.let {
        AccountUser(
            guid = it.profileGuid,
            name = it.profileName,
            isPrimary = isPrimary != false,
            membershipStatus = membershipStatus ?: MembershipStatus.UNKNOWN__
        )
    }

    val primaryProfile: UserProfile?
        get() {
            // Returns the first profile flagged primary, or null when none is flagged or
            // userProfiles is null.
            userProfiles?.forEach {
                if (it.isPrimaryProfile) {
                    return it
                }
            }
            return null
        }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("AccountData{ownerGuid='$ownerGuid', ")
        sb.append("user=$primaryUser, ")
        sb.append("userProfiles=[\n")
        userProfiles!!.forEach {
            sb.append("$it,\n")
        }
        sb.append("]}")
        return sb.toString()
    }
}
