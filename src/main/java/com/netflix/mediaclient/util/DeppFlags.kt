package com.netflix.mediaclient.util

// The debugging switches of the server-driven page: both off outside a debugging session.

/** Whether each component of the page shows a label naming it. */
object LocalComponentInspectorEnabled {
    fun isEnabled(): Boolean = false
}

/** Whether each section shows its treatment's name as a header. */
object SectionHeaderFlag {
    fun isEnabled(): Boolean = false
}
