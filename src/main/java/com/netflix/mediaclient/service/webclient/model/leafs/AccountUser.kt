package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * The account's primary user, as AccountData builds it from the primary profile; its JSON form is
 * LeafUser's, so the store reads it back as one.
 */
data class AccountUser(
    val guid: String,
    val name: String?,
    val isPrimary: Boolean,
    private val membershipStatus: MembershipStatus
) : User {
    override fun getUserGuid(): String = guid

    override fun getProfileName(): String? = name

    override fun isNonMember(): Boolean = membershipStatus != MembershipStatus.CURRENT_MEMBER

    override fun getMembershipStatus(): MembershipStatus = membershipStatus

    override fun toString(): String = LeafUser(guid, name, isNonMember(), membershipStatus).toString()
}
