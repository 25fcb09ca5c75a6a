/*
 * Property delegates that look up child views of an Epoxy holder's item view by id on first read,
 * then reuse the result through Lazy. bindView stores the item view, so a delegate must be read
 * only after Epoxy has bound the holder; an earlier read fails because itemView is still
 * uninitialized.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty

private fun findView(holder: KotlinEpoxyHolder, id: Int): View? {
    return holder.itemView.findViewById(id)
}

private fun findViewOrItemView(holder: KotlinEpoxyHolder, id: Int): View {
    return holder.itemView.findViewById(id) ?: holder.itemView
}

/**
 * With showWarning set, a missing id resolves to the item view, so the not-found exception is
 * never thrown.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(id: Int, showWarning: Boolean = false): ReadOnlyProperty<KotlinEpoxyHolder, V> =
    Lazy { thisRef, property ->
        val findViewFunc = if (showWarning) ::findViewOrItemView else ::findView
        findViewFunc(thisRef, id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

fun <V : View> KotlinEpoxyHolder.bindOptionalView(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> =
    Lazy { thisRef, _ -> findView(thisRef, id) as V? }

/**
 * The first missing id throws, and the message names both the id and the property.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    Lazy { thisRef, property ->
        ids.map {
            findView(thisRef, it) as V? ?: throw IllegalStateException("View ID $it for '${property.name}' not found.")
        }
    }

/**
 * Missing ids are dropped, so the list can be shorter than ids.
 */
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> =
    Lazy { thisRef, _ -> ids.map { findView(thisRef, it) as V? }.filterNotNull() }

/**
 * An Epoxy holder that keeps the bound item view, for the bind*View delegates above.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    /**
     * The private setter leaves bindView as the only writer.
     */
    lateinit var itemView: View
        private set

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}
