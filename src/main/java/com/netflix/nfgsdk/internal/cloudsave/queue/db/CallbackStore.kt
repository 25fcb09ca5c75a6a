/*
 * Keeps values by string key in a map that a coroutine mutex guards, so suspending callers read
 * and write it one at a time.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The cloud-save queue's callbacks by request id. */
class CallbackStore {

    private val map = mutableMapOf<String, Any?>()

    private val mutex = Mutex()

    suspend fun put(key: String, value: Any?) = mutex.withLock {
        map[key] = value
    }

    suspend fun size(): Int = mutex.withLock {
        map.size
    }

    suspend fun keys() = mutex.withLock {
        // Returns a new set, so callers can iterate while others change the map.
        map.keys.toMutableSet()
    }

    suspend operator fun get(key: String) = mutex.withLock {
        map[key]
    }

    suspend fun getValue(key: String) = mutex.withLock {
        // A missing key yields null, as in get.
        map[key]
    }

    suspend fun remove(key: String) = mutex.withLock {
        map.remove(key)
    }

    /**
     * Not suspending, and takes no lock.
     */
    fun clear() {
        map.clear()
    }
}
