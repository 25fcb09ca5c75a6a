/*
 * Serializes a blob to JSON and writes it into content providers under the key that each subclass
 * supplies. write() queues writeBlob on the executor. writeBlob encodes the blob once, then queues
 * a separate writeToUri task for each URI in uris. Each of those tasks stores the pair in
 * ContentValues, calls update on that provider, and logs the thread, store, caller, URI, data and
 * result.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import android.net.Uri
import com.netflix.mediaclient.Log

abstract class BlobWriter<T> internal constructor(storage: Storage, private val blob: T) :
    ExecutorHolder(
        storage
    ) {
    fun write() = executor().execute { writeBlob(this) }

    companion object {
        private fun writeBlob(b: BlobWriter<*>) {
            val key = b.getStoreKey()
            val serializer = b.serializer().gson()
            val data = serializer.toJson(b.blob)
            // Every per-URI task shares the same JSON string, so the blob is serialized only once
            // however many URIs there are.
            b.uris.forEach { uri -> b.executor().execute { writeToUri(b, uri, key, data) } }
        }

        private fun writeToUri(b: BlobWriter<*>, uri: Uri, key: String, data: String) {
            val cv = ContentValues()
            cv.put(key, data)
            var updated = -1
            // A failed write is only logged; the result then stays -1.
            try {
                // The unstable client is closed by use after its one update. A null client makes
                // it!! throw, and that is caught like any other failure.
                b.context().contentResolver
                    .acquireUnstableContentProviderClient(uri)
                    .use { updated = it!!.update(uri, cv, null, null) }
            } catch (e: Exception) {
            }
            Log.d(
                "nf_ngpStoreWrite",
                "writeStore thread=" + Thread.currentThread().name + " store=" + b.getStoreKey() + " caller=" + b.caller() +
                        " uri=" + uri + " data=" + data + " result=" + updated
            )
        }
    }
}
