package com.netflix.mediaclient.service.user

/** A [UserStatusListener] that is also told when the current player's handle changed. */
open class UserHandleListener : SimpleUserStatusListener() {
    open fun onHandleChanged(newHandle: String?) {}
}
