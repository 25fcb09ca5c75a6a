/*
 * Holds the dialog's text and links. title and content are aliases of logoContent and body, and
 * label and url alias a link's fields.
 */
package com.netflix.mediaclient.ui.auth.welcome.corpinfo

import kotlinx.collections.immutable.PersistentList

/** The corporate information dialog's content ([CorpInfoDialogContent]), from the login configuration. */
data class CorpInfoUiModel(
    val logoContent: String,
    val body: String,
    val links: PersistentList<Link>,
) {
    val title: String get() = logoContent
    val content: String get() = body

    /**
     * Each link pairs a display name with its link value.
     */
    data class Link(
        val name: String,
        val link: String,
    ) {
        val label: String get() = name
        val url: String get() = link
    }
}
