/*
 * Fans each observer call out to every observer added so far, so one instance can stand in
 * wherever a single ConnectionStatusObserver is expected; add, both broadcasts and both queries
 * all lock the same list.
 */
package com.netflix.mediaclient.service.websocket

import java.util.Collections

class ConnectionStatusObserverList : ConnectionStatusObserver {

    /**
     * Each method below synchronizes on this list, so an add from another thread cannot change it
     * while a loop iterates it.
     */
    private val observers = Collections.synchronizedList(ArrayList<ConnectionStatusObserver>())

    fun add(observer: ConnectionStatusObserver) {
        synchronized(observers) {
            observers.add(observer)
        }
    }

    /**
     * Returns true at the first observer that accepts the tag, so later observers are not asked;
     * an empty list gives false.
     */
    override fun accepts(tag: String): Boolean {
        synchronized(observers) {
            for (observer in observers) {
                if (observer.accepts(tag)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onStatusChanged(status: WebSocketConnection.Status) {
        synchronized(observers) {
            for (observer in observers) {
                observer.onStatusChanged(status)
            }
        }
    }

    override fun reset() {
        synchronized(observers) {
            for (observer in observers) {
                observer.reset()
            }
        }
    }

    /**
     * Works like accepts: false only when the list is empty or no observer reports itself active.
     */
    override fun isActive(): Boolean {
        synchronized(observers) {
            for (observer in observers) {
                if (observer.isActive()) {
                    return true
                }
            }
        }
        return false
    }
}
