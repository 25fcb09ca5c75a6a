/*
 * When the inspector flag reports enabled, shows a label naming the fragment's data class, with
 * the optional label appended.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ElementContext
import com.netflix.hawkins.consumer.component.label.ComponentInspectorLabel
import com.netflix.mediaclient.util.LocalComponentInspectorEnabled

@Composable
fun ElementContext.ComponentInspector(
    data: Fragment.Data,
    label: String? = null,
) {
    if (LocalComponentInspectorEnabled.isEnabled()) {
        // listOfNotNull drops a null label, so class FooData with label "Hero" gives
        // "FooData\n>Hero", otherwise just "FooData".
        val title = listOfNotNull(data::class.java.simpleName, label)
            .joinToString("\n>")
        ComponentInspectorLabel(title)
    }
}
