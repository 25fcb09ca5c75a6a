/*
 * Holds a fixed set of optional Markdown styles and returns each one unchanged through the
 * MarkdownStyles getters. A null means that element gets no style override.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * With an internal constructor, code outside this module can't build a StyleSet directly and gets
 * one from functions such as MarkdownDefaults.hawkinsStyles.
 */
class StyleSet internal constructor(
    private val header1: TextStyle?,
    private val header2: TextStyle?,
    private val header3: TextStyle?,
    private val header4: TextStyle?,
    private val header5: TextStyle?,
    private val header6: TextStyle?,
    private val strong: TextStyle?,
    private val link: SpanStyle?
) : MarkdownStyles {
    public override fun header1Style(): TextStyle? = header1
    public override fun header2Style(): TextStyle? = header2
    public override fun header3Style(): TextStyle? = header3
    public override fun header4Style(): TextStyle? = header4
    public override fun header5Style(): TextStyle? = header5
    public override fun header6Style(): TextStyle? = header6
    public override fun strongStyle(): TextStyle? = strong
    public override fun linkStyle(): SpanStyle? = link
}
