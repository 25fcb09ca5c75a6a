package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the signed-in account still has to accept the terms of use, kept in the preferences;
 * one instance for the process, attached to a context before it is read.
 */
class AccountStatusStore private constructor() {
    /** This store once attached (null before): the status is known only then. */
    var collector: AccountStatusStore? = null
        private set

    var isAwaitingTos: Boolean = false
        private set

    fun attach(context: Context) {
        isAwaitingTos = PreferenceUtils.getBoolean(context, KEY_AWAITING_TOS)
        collector = this
    }

    fun setStatus(context: Context, awaitingTos: Boolean) {
        isAwaitingTos = awaitingTos
        PreferenceUtils.putBoolean(context, KEY_AWAITING_TOS, awaitingTos)
    }

    companion object {
        private const val KEY_AWAITING_TOS = "useragent_awaiting_tos"
        private val instance = AccountStatusStore()

        @JvmStatic
        fun getInstance(): AccountStatusStore = instance
    }
}
