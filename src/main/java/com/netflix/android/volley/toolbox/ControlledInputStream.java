package com.netflix.android.volley.toolbox;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reads no faster than the process-wide network speed
 * ({@link #setNetworkSpeedInBitsPerSecond}); a speed of zero or less reads at full speed.
 */
public class ControlledInputStream extends FilterInputStream
{
    private static volatile long networkSpeedInBitsPerSecond;

    private final long startMs = System.currentTimeMillis();
    private long bytesRead;

    public ControlledInputStream(final InputStream in) {
        super(in);
    }

    public static void setNetworkSpeedInBitsPerSecond(final long bitsPerSecond) {
        networkSpeedInBitsPerSecond = bitsPerSecond;
    }

    @Override
    public int read() throws IOException {
        final int b = super.read();
        if (b >= 0) {
            throttle(1);
        }
        return b;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        final int n = super.read(buffer, offset, length);
        if (n > 0) {
            throttle(n);
        }
        return n;
    }

    /** Sleeps until the bytes read so far could have arrived at the set speed. */
    private void throttle(final int count) throws IOException {
        bytesRead += count;
        final long speed = networkSpeedInBitsPerSecond;
        if (speed <= 0) {
            return;
        }
        final long dueMs = bytesRead * 8L * 1000L / speed;
        final long waitMs = dueMs - (System.currentTimeMillis() - startMs);
        if (waitMs > 0) {
            try {
                Thread.sleep(waitMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new java.io.InterruptedIOException("throttled read interrupted");
            }
        }
    }
}
