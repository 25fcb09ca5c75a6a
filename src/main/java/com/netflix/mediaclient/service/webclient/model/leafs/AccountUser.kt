package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * The account's primary user, as AccountData builds it from the primary profile.
 */
data class AccountUser(
    val guid: String,
    val name: String?,
    val isPrimary: Boolean,
    val membershipStatus: MembershipStatus
)
