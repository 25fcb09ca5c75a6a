package com.netflix.games.view

import android.view.View
import kotlin.properties.ReadOnlyProperty

/** Property delegates for custom views: the child view with the given id, looked up on first use. */
object ViewBinder {
    fun <V : View> bindView(view: View, id: Int): ReadOnlyProperty<Any?, V> {
        var found: V? = null
        return ReadOnlyProperty { _, property ->
            found ?: (view.findViewById<V>(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")).also { found = it }
        }
    }
}
