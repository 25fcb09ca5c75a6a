/*
 * Models text as a sealed type whose only case pairs a string with an alignment.
 */
package com.netflix.hawkins.consumer.component.text

sealed class TextModel {
    enum class TextAlignment { Start, Center }

    data class Text(
        val text: String,
        val textAlignment: TextAlignment
    ) : TextModel()
}
