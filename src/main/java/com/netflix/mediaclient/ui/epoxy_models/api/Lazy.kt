/*
 * Runs the initializer on the first getValue, then returns the stored result on every later read.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A custom lazy property implementation for Epoxy view bindings.
 */
internal class Lazy<T, V>(
    private val initializer: (T, KProperty<*>) -> V,
) : ReadOnlyProperty<T, V> {
    /**
     * The sentinel tells "not yet computed" apart from a computed null, so a null lookup is cached
     * too.
     */
    private object Empty
    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Empty) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
