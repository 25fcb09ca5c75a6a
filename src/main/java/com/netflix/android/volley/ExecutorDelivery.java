package com.netflix.android.volley;

import android.os.Handler;

/** Delivers responses on the given handler's thread; the work is Volley's own {@link com.android.volley.ExecutorDelivery}. */
public class ExecutorDelivery extends com.android.volley.ExecutorDelivery implements ResponseDelivery
{
    public ExecutorDelivery(final Handler handler) {
        super(handler);
    }
}
