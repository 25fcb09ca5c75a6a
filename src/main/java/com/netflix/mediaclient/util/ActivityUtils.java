/*
 * Finds the Activity behind a Context by walking the chain of ContextWrapper base contexts, tells
 * whether that activity is finishing or destroyed, and reads the system-bar insets from an
 * activity's decor view. The methods are stateless and independent of one another.
 * isFinishingOrDestroyed treats a null context, or one with no activity behind it, as finished;
 * only in debug builds does it throw for the missing activity.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public final class ActivityUtils {
    public static boolean isDestroyed(Activity activity) {
        return activity.isDestroyed();
    }

    /**
     * Returns true for a null context, so callers skip UI work when there is nothing to draw into.
     */
    public static boolean isFinishingOrDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Context current = context;
        // Unwrap ContextWrappers until an Activity is found
        while (activity == null) {
            if (Activity.class.isInstance(current)) {
                activity = Activity.class.cast(current);
            } else if (!(current instanceof ContextWrapper)) {
                break;
            } else {
                Context baseContext = ((ContextWrapper) current).getBaseContext();
                // A wrapper whose base context is itself would otherwise loop forever, so the walk
                // stops there and the context counts as having no activity.
                if (baseContext == current) {
                    break;
                }
                current = baseContext;
            }
        }
        if (activity != null) {
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            String message = "No activity found in this context : ".concat(String.valueOf(context));
            // Outside debug builds a context without an activity is reported as finished, so
            // release callers get true instead of an exception.
            if (!BuildConfig.isDebugEnabled()) {
                return true;
            }
            throw new IllegalArgumentException(message);
        }
    }

    @Deprecated
    public static boolean isRobolectric() {
        return TextUtils.equals("robolectric", Build.FINGERPRINT);
    }

    /** The activity this context is or wraps; null when there is none. */
    public static Activity findActivity(Context context) {
        Context current = context;
        // A null context or base context is not a ContextWrapper, so the walk ends there and null
        // is returned; the first Activity met along the chain wins.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    /** The system bars' insets on the activity's window; zero before it is laid out. */
    public static androidx.core.graphics.Insets systemBarInsets(Activity activity) {
        androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // getRootWindowInsets yields null while the decor view is not attached, which is why the
        // null case falls back to Insets.NONE.
        return insets == null ? androidx.core.graphics.Insets.NONE
            : insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
    }
}
