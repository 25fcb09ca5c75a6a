package com.netflix.mediaclient.ui.sign_up

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import kotlinx.collections.immutable.ImmutableList

/** A server text, or the bundled string [fallback] when the server sent none. */
internal data class FallbackString(val value: String?, @StringRes val fallback: Int) {
    @Composable
    fun resolve(): String = value ?: stringResource(fallback)
}

/** What the copy-link screen shows. */
internal data class CopyLinkUiModel(
    val title: FallbackString,
    val description: FallbackString,
    val signOut: FallbackString,
    val features: ImmutableList<Pair<HawkinsIcon, FallbackString>>,
    val doItLater: FallbackString,
    val copyLink: FallbackString,
    val copyLinkInstruction: FallbackString,
)
