package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.component.emoji.Emoji

/**
 * Holds an emoji together with a description string.
 * @param emoji Emoji
 * @param description String resource for the description.
 */
private data class BlockEducationCardData(
    val emoji: Emoji,
    @StringRes val description: Int
)
