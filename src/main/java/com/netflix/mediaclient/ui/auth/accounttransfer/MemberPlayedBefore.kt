package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The automation setting "the member has played before" (the preference that
 * GuestModeAutomation.memberPlayedBefore reads; that class is not in the build: its
 * GuestAccountManager exists nowhere). Null when never set, so the repository is asked instead.
 */
internal fun memberPlayedBefore(context: Context): Boolean? =
    PreferenceUtils.getString(context, "automation_guest_mode_member_played_before", null)?.equals("true")
