package com.netflix.games.social.ui.models

/**
 * Every field is non-null, so a report always needs a handle.
 */
data class ReportPlayerData (
    val id: String,
    val handle: String,
    val optionIGH: Boolean,
    val optionIB: Boolean,
    val additionalInfo: String
)
