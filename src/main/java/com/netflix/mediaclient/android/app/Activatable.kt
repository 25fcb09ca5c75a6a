package com.netflix.mediaclient.android.app

/**
 * Something that is switched on and off over its life and tells registered listeners each time.
 */
interface Activatable {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onActivated(view: Activatable)

        fun onDeactivated(view: Activatable)
    }
}
