/*
 * Gets the scope's PlatformClientContext through the same reflective static lookup as
 * completeErrorForStatus. Its only effect is to complete the moderation activity with a null
 * argument, and nothing is fetched or returned.
 */
package com.netflix.nfgsdk.internal.j

import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.netflix.mediaclient.reflection.ReflectionResolver
import com.netflix.nfgsdk.internal.PlatformClientContext

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

// completes the moderation activity through the SDK UI API of the scope's platform context
suspend fun fetchMetrics(scope: CoroutineScope) {
    // the platform context is obtained through a reflectively resolved static method
    val context = try {
        // Uses the cached method first; resolution runs only when the cache returns null.
        val cached = ReflectionResolver.cached(-1308216412)
        ((cached ?: ReflectionResolver.resolveMethod(
            TextUtils.indexOf("", "") + 42,
            (MotionEvent.axisFromString("") + 1).toChar(),
            324 - Gravity.getAbsoluteGravity(0, 0),
            1695691266,
            false,
            "CompositeMetrics",
            arrayOf(
                ReflectionResolver.resolveClass(
                    42 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    324 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>
            )
        )) as Method).invoke(null, scope) as PlatformClientContext
    } catch (e: Throwable) {
        // Unwraps the reflective wrapper so callers see the invoked method's own exception.
        throw e.cause ?: e
    }
    // Any suspension or failure here propagates to the caller.
    context.sdkUiApi
            .completeModerationActivity(null)
}
