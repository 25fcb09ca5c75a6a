/*
 * A LiveData that hands each set value to an observer at most once, so a re-subscribing observer
 * such as one after rotation does not see an old event again. setValue raises a pending flag, and
 * the observer wrapper delivers only if it can clear that flag atomically.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // With several observers, only the first wrapper to clear the flag receives the value.
        super.observe(owner) { t -> notifyObserver(observer, t) }
    }

    // Delivers a value only once after it was set
    private fun notifyObserver(observer:Observer<in T?>, t:T?) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged (t)
        }
    }
    /**
     * The flag is raised before dispatch so that the wrapper called inside super.setValue sees it.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Emits null as a signal-only event; observers still receive it once.
     */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
