package com.netflix.games.views

import android.view.View
import kotlin.properties.ReadOnlyProperty

/** [ViewBinder.bindView] under the name the sign-in widgets call it by. */
object LazyViews {
    fun <V : View> find(view: View, id: Int): ReadOnlyProperty<Any?, V> = ViewBinder.bindView(view, id)
}

/** [ViewBinder] under the package the social notification views import it from. */
typealias ViewBinder = com.netflix.games.view.ViewBinder
