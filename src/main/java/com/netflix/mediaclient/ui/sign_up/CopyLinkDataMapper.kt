/*
 * Maps the server's copy-link mode fragment onto CopyLinkData, pulling each text out of its string
 * fields; the JvmName exposes the function to Java as a static on CopyLinkDataKt.
 */
@file:JvmName("CopyLinkDataKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields

fun ModeFields.OnNGPSignupCopyLinkMode?.toData(): CopyLinkData? {
    if (this == null) return null
    return CopyLinkData(
        title = title()?.stringFields()?.text(),
        description = content()?.stringFields()?.text(),
        signOut = signOut()?.stringFields()?.text(),
        features = features()?.map {
            // A feature keeps its row here even when its icon or text is null; unknown icons are
            // dropped later, in toUiModel.
            Pair(it.icon(), it.content()?.stringFields()?.text())
        }.orEmpty(),
        doItLater = primaryCta()?.stringFields()?.text(),
        copyLink = secondaryCta()?.stringFields()?.text(),
        copyLinkInstruction = instructions()?.stringFields()?.text()
    )
}
