package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Shortcut for [ComponentForegroundContrastMuted].
 */
fun ColorToken.Companion.componentForegroundContrastMuted(): ColorToken = ComponentForegroundContrastMuted
