// Stand-in for the native game library libpuzzlegodscpp.so (the Cocos2d-x game in C++, loaded by MainActivity's
// System.loadLibrary("puzzlegodscpp")): the receiving end of the `native` methods the shell declares
// (GameActivity.onConnectionStateChanged, InAppBillingHelper.native*, NetflixSDKWrapper.on*, ...).
// It keeps every call it receives, in order, so a run can read what the game was told.
// JNI cannot bind these under Robolectric: there, the shadows in src/test/java/ie/velnozo/jni bind each
// `native` declaration to receive(); System.loadLibrary itself is a no-op in Robolectric-instrumented classes.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NativeGameLibrary {
    private NativeGameLibrary() {}

    /** One call of a native function: its name (as declared in Java), its arguments and the thread it ran on. */
    public static final class Call {
        public final String function;
        public final List<Object> args;
        public final String thread;

        Call(String function, Object[] args, String thread) {
            this.function = function;
            this.args = Arrays.asList(args);
            this.thread = thread;
        }

        @Override
        public String toString() {
            return function + args + " on " + thread;
        }
    }

    private static final List<Call> sCalls = new ArrayList<>();

    public static synchronized void receive(String function, Object... args) {
        sCalls.add(new Call(function, args, Thread.currentThread().getName()));
        NativeGameLibrary.class.notifyAll();
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(sCalls);
    }

    public static synchronized void clear() {
        sCalls.clear();
    }

    /** Waits up to timeoutMs for a call of function and returns the first one received, or null. */
    public static synchronized Call await(String function, long timeoutMs) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (true) {
            for (Call c : sCalls) {
                if (c.function.equals(function)) return c;
            }
            long left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime());
            if (left <= 0) return null;
            NativeGameLibrary.class.wait(left);
        }
    }
}
