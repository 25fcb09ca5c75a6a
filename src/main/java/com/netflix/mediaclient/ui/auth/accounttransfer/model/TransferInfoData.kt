package com.netflix.mediaclient.ui.auth.accounttransfer.model

/** What the transfer screens show: the guest, the member profile and how the two come together. */
data class TransferInfoData(
    val guestData: GuestData,
    val memberData: MemberData,
    val transferType: TransferType,
)

/** The guest account whose progress is transferred. */
data class GuestData(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val guestAvatarUrl: String?,
)

/** The member profile now signed in. */
data class MemberData(
    val memberProfileName: String?,
    val memberProfileAvatarUrl: String?,
    val memberProfileHasProgress: Boolean,
)

/** The merge's progress: [isInProgress] while it is claimed, [isConfirmed] once done. */
data class MergeState(
    val isInProgress: Boolean,
    val isConfirmed: Boolean,
)
