package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import java.util.concurrent.ExecutorService

/**
 * Base of the stores and writers: one store key, run on the [Storage]'s executor against its uris.
 */
abstract class ExecutorHolder internal constructor(private val storage: Storage) {
    val uris: List<Uri> get() = storage.uris()

    abstract fun getStoreKey(): String

    fun executor(): ExecutorService = storage.executor()
    fun context(): Context = storage.context()
    fun caller(): String = storage.caller()
    open fun serializer(): NgpStoreApi.Serializer = storage.serializer()
}
