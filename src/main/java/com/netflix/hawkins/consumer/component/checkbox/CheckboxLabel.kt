package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.text.TextContent

/** A checkbox's text that is its [label] alone. */
fun CheckboxLabel(label: TextContent): HawkinsCheckboxText = HawkinsCheckboxText(label)
