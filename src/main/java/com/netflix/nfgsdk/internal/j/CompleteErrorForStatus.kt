/*
 * Finds the PlatformClientContext for a coroutine scope by calling a static method that is looked
 * up by reflection. It then asks that context's SDK UI API to complete the error activity flow for
 * the given status. Lookup and invoke failures propagate to the caller.
 */
package com.netflix.nfgsdk.internal.j

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.reflection.ReflectionResolver
import com.netflix.nfgsdk.internal.PlatformClientContext

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

// completes the error activity flow for the given status through the SDK UI API
suspend fun completeErrorForStatus(scope: CoroutineScope, status: Status) {
    // the platform context is obtained through a reflectively resolved static method
    val context = try {
        // Uses the cached lookup first and resolves the method only when the cache returns null.
        val cached = ReflectionResolver.cached(-1308216412)
        ((cached ?: ReflectionResolver.resolveMethod(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 42,
            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
            324 - KeyEvent.normalizeMetaState(0),
            1695691266,
            false,
            "CompositeMetrics",
            arrayOf(
                ReflectionResolver.resolveClass(
                    TextUtils.indexOf("", "", 0) + 42,
                    TextUtils.getTrimmedLength("").toChar(),
                    324 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>
            )
        )) as Method).invoke(null, scope) as PlatformClientContext
    } catch (e: Throwable) {
        // Reflective invoke wraps the callee's exception, so its cause is rethrown; a throwable
        // with no cause is rethrown unchanged.
        throw e.cause ?: e
    }
    context.sdkUiApi
        .completeErrorActivityForStatusFlow(status)
}
