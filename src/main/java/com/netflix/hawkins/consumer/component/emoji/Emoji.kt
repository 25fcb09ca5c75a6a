package com.netflix.hawkins.consumer.component.emoji

/** An emoji as text ([value]). */
data class Emoji(val value: String)
