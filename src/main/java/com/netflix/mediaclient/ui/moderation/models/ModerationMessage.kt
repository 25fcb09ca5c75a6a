package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The moderation action the server took on the player's profile (the access check's enforcement),
 * as the moderation screen shows it.
 */
sealed class ModerationMessage : Parcelable {
    /** The profile is banned from playing. */
    @Parcelize
    class Ban : ModerationMessage()

    /** The profile may not play until [endDate] (null when the server gave no end). */
    @Parcelize
    data class Suspend(val endDate: Date?) : ModerationMessage()

    /** The profile is warned; [message] is the server's text, if any. */
    @Parcelize
    data class Warning(val message: String?) : ModerationMessage()
}
