/*
 * Delivers login and logout events to a listener set by posting a single task to the given
 * Handler. Each listener is therefore called on that handler's thread rather than the caller's.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

final class UserStatusNotifier {
    static void notifyLogout(final Handler handler, final Set<UserStatusListener> listeners,
                             final UserAgent.LogoutReason reason) {
        handler.post(() -> {
            // The set is read when the task runs, so listeners added or removed after posting but
            // before running are reflected.
            for (UserStatusListener moStatusListener : listeners) {
                moStatusListener.onLogout(reason);
            }
        });
    }

    static void notifyLogin(final Handler handler, final Set<UserStatusListener> listeners) {
        handler.post(() -> {
            for (UserStatusListener moStatusListener : listeners) {
                moStatusListener.onLogin();
            }
        });
    }
}
