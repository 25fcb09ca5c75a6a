package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * The styles [parseAsMarkdown] applies: one per heading level, bold text and links. A null style
 * leaves that element unstyled (bold falls back to a bold weight).
 */
interface MarkdownStyles {
    fun header1Style(): TextStyle?
    fun header2Style(): TextStyle?
    fun header3Style(): TextStyle?
    fun header4Style(): TextStyle?
    fun header5Style(): TextStyle?
    fun header6Style(): TextStyle?
    fun strongStyle(): TextStyle?
    fun linkStyle(): SpanStyle?
}
