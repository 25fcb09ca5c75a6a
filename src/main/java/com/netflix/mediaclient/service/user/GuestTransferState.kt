package com.netflix.mediaclient.service.user

/** A member signed in over a kept guest account: its progress waits to be transferred. */
object GuestTransferState {
    fun isTransferRequired(): Boolean = GuestAccountDataManager.getInstance().isGuestAccountMember()
}
