/*
 * Lists three focus states, splitting the unfocused state by whether content is empty.
 */
package com.netflix.hawkins.internal.material3

@Suppress("EnumEntryName")
private enum class FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
