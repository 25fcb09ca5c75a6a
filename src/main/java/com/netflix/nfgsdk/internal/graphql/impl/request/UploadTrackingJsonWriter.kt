/*
 * Passes every JsonWriter call straight to the wrapped writer, except for Upload values. Each
 * Upload is stored under the writer's current path, and JSON null is written in its place. After
 * writing, the collected map is read from uploads.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.Upload
import com.apollographql.apollo.api.json.JsonNumber
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Wraps another [JsonWriter], and records into a map the location of every [Upload] that is written.
 */
class UploadTrackingJsonWriter(private val delegate: JsonWriter) : JsonWriter {
    /**
     * Keyed by path, so a second Upload written at the same path replaces the first.
     */
    private val uploadsByPath = mutableMapOf<String, Upload>()

    /**
     * A read-only view of the live map, which keeps changing if more values are written.
     */
    val uploads: Map<String, Upload>
        get() = uploadsByPath

    override fun beginArray(): JsonWriter {
        delegate.beginArray()
        // Returning this rather than the delegate's result keeps chained calls on the wrapper, so
        // uploads nested deeper are still caught.
        return this
    }

    override fun beginObject(): JsonWriter {
        delegate.beginObject()
        return this
    }

    override fun endArray(): JsonWriter {
        delegate.endArray()
        return this
    }

    override fun endObject(): JsonWriter {
        delegate.endObject()
        return this
    }

    override fun name(name: String): JsonWriter {
        delegate.name(name)
        return this
    }

    override fun nullValue(): JsonWriter {
        delegate.nullValue()
        return this
    }

    override fun value(value: Double): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Int): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Long): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Upload): JsonWriter {
        // path is read before null is written, while it still names this value's position.
        uploadsByPath[path] = value

        delegate.nullValue()

        return this
    }

    override fun value(value: JsonNumber): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: String): JsonWriter {
        delegate.value(value)
        return this
    }

    override fun value(value: Boolean): JsonWriter {
        delegate.value(value)
        return this
    }

    /**
     * Delegated so that recorded paths match positions in the wrapped writer's output.
     */
    override val path: String
        get() = delegate.path

    override fun close() {
        delegate.close()
    }

    override fun flush() {
        delegate.flush()
    }
}
