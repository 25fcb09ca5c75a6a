/*
 * Contract for a set of typography styles; every one returns a TextStyle except labelSmall, which
 * returns a SpanStyle.
 */
package com.netflix.hawkins.consumer.component.typography;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public interface TextStyles {
    TextStyle bodyLarge();

    TextStyle bodyMedium();

    TextStyle bodySmall();

    TextStyle labelLarge();

    TextStyle labelMedium();

    SpanStyle labelSmall();

    TextStyle linkStyle();

    TextStyle titleLarge();
}
