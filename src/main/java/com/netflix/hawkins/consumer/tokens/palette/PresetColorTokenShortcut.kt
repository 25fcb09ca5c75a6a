package com.netflix.hawkins.consumer.tokens.palette

import com.netflix.hawkins.consumer.tokens.color.ColorToken

/**
 * Shortcut for [PresetColorToken].
 */
fun ColorToken.Companion.presetColorToken(): ColorToken = PresetColorToken
