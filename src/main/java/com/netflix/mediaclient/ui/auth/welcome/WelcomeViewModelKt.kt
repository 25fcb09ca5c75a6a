package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.mediaclient.ui.auth.welcome.corpinfo.CorpInfoUiModel
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.collections.immutable.toPersistentList

private fun NgpLoginConfigurationQuery.ContentLine.describe(): CharSequence {
    return text ?: ""
}

/**
 * A null receiver yields null. Missing fields inside become empty strings or an empty list.
 */
fun NgpLoginConfigurationQuery.CorporateInformation?.toUiModel(): CorpInfoUiModel? {
    if (this == null) {
        return null
    }
    val logoContent = title?.text ?: ""
    // Paragraphs are joined by a blank line, so "A" and "B" become "A\n\nB".
    val body = paragraphs
        ?.joinToString(
            separator = "\n\n",
            transform = { it.describe() },
        )
        ?: ""
    // A null label becomes "".
    val links = linkItems?.map {
        CorpInfoUiModel.Link(
            name = it.label?.text ?: "",
            link = it.url,
        )
    } ?: listOf()
    return CorpInfoUiModel(
        logoContent = logoContent,
        body = body,
        links = links.toPersistentList(),
    )
}
