/*
 * Supplies an Android Handler to callers through a single accessor.
 */
package com.netflix.nfgsdk.internal.qoe.core.performance;

import android.os.Handler;

public interface HandlerProvider {
    Handler getHandler();
}
