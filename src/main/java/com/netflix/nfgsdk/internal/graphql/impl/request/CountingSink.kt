/*
 * Forwards every Sink call to the wrapped sink and keeps a running total, readable through
 * bytesWritten, of the bytes passed to write.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class CountingSink(private val delegate: Sink) : Sink {
  var bytesWritten: Long = 0L
    private set

  override fun write(
      source: Buffer,
      byteCount: Long,
  ) {
    delegate.write(source, byteCount)
    // Added only after the delegate write returns, so a write that throws is not counted.
    bytesWritten += byteCount
  }

  override fun timeout(): Timeout = delegate.timeout()

  override fun flush() = delegate.flush()

  override fun close() = delegate.close()
}
