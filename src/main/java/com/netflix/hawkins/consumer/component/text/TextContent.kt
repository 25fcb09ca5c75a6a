package com.netflix.hawkins.consumer.component.text

import androidx.compose.ui.text.AnnotatedString

/**
 * Represents formatted text content.
 */
sealed class TextContent {
    /** The content consists of un-formatted text exclusively. */
    data class Plain(val string: String) : TextContent()

    /**
     * The markdown field holds unparsed source text, not rendered output.
     */
    data class Formatted(val markdown: String) : TextContent()

    /**
     * Carries text whose styles and spans are already attached, so it can be shown without
     * parsing.
     */
    data class Annotated(val annotatedString: AnnotatedString) : TextContent()

    companion object {
        /** Markdown source: the same as [Formatted]. */
        @Suppress("FunctionName")
        fun Markdown(markdown: String): TextContent = Formatted(markdown)
    }
}
