package com.netflix.nfgsdk.internal.storage

import com.netflix.mediaclient.Log

/**
 * Reads one store key from every provider uri on the executor, decodes each non-empty value and
 * hands the callback the first one it accepts as valid (uris in order: this app's own first), or
 * null when none is.
 */
abstract class JsonStore internal constructor(storage: Storage, private val serializer: NgpStoreApi.Serializer) :
    ExecutorHolder(storage) {

    override fun serializer(): NgpStoreApi.Serializer = serializer

    protected abstract fun decode(data: String): Any

    fun <T> read(callback: NgpStoreApi.ReadCallback<T?>) = executor().execute {
        var result: T? = null
        for (uri in uris) {
            val data = readFromUri(uri) ?: continue
            @Suppress("UNCHECKED_CAST")
            val decoded = try {
                decode(data) as T?
            } catch (e: Exception) {
                Log.d("nf_ngpStoreRead", "decode failed store=" + getStoreKey() + " uri=" + uri + " " + e)
                null
            }
            if (callback.isResponseValid(decoded)) {
                result = decoded
                break
            }
        }
        callback.onNgpStoreReadDone(result)
    }

    private fun readFromUri(uri: android.net.Uri): String? {
        val key = getStoreKey()
        return try {
            context().contentResolver.query(uri, arrayOf(key), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(key)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            Log.d("nf_ngpStoreRead", "readStore failed store=" + key + " uri=" + uri + " " + e)
            null
        }?.takeIf { it.isNotEmpty() }
    }
}
