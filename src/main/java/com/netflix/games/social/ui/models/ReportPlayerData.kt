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
) {
    /* The report sheet's names of the reasons ticked and the details given. */
    val inappropriateHandle: Boolean get() = optionIGH
    val inappropriateBehavior: Boolean get() = optionIB
    val moreInfo: String get() = additionalInfo
}

/** The report sheet's report. */
typealias ReportModel = ReportPlayerData
