/*
 * Models the optional text under a checkbox as either one text content or a styled list of
 * clickable links. Every variant prints only its class name.
 */
package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.text.TextContent
import com.netflix.hawkins.consumer.component.textlink.TextLinkType
import kotlinx.collections.immutable.ImmutableList

sealed class CheckboxDescription {
    data class TextString(val text: TextContent) : CheckboxDescription()

    data class Links(
        val type: TextLinkType,
        val links: ImmutableList<Link>
    ) : CheckboxDescription() {
        data class Link(
            val text: String,
            val onClick: () -> Unit
        )
    }

    /**
     * Because this is final, the data-class subclasses don't generate their own toString, so their
     * text and lambda fields never show up in logs.
     */
    final override fun toString(): String {
        return this::class.java.simpleName
    }
}
