package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.text.TextContent

/**
 * Only label is required; description and errorMessage default to null.
 */
data class HawkinsCheckboxText(
    val label: TextContent, // Main checkbox label
    val description: CheckboxDescription? = null, // Additional descriptive text
    val errorMessage: String? = null // Optional error message
)
