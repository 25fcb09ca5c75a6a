/*
 * Tracks whether a user is logged in and forwards login and logout events to one listener. On
 * construction it asks the platform for the user agent, records a user who is already logged in,
 * and subscribes to later status changes. setListener replays a login that happened earlier, so
 * the listener learns the state whichever side comes first.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.impl.NotificationsApiImpl
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentCallback
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

internal class NotificationsLoginHandler(
    platform: NetflixPlatform
) : NotificationsApiImpl.LoginMonitor {
    
    private var loggedIn: Boolean = false
    private var handler: NotificationsApiImpl.LoginMonitor.Listener? = null
    
    init {
        val listener = object : SimpleUserStatusListener() {
            override fun onLogin() {
                loggedIn = true
                handler?.onLoggedIn()
            }
            
            override fun onLogout(reason: UserAgent.LogoutReason?) {
                loggedIn = false
                handler?.onLoggedOut()
            }
        }
        platform.fetchUserAgent(object : UserAgentCallback {
            override fun onUserAgentReady(userAgent: UserAgent) {
                if (userAgent.isUserLoggedIn) {
                    loggedIn = true
                    handler?.onLoggedIn()
                }
                // The listener is added only after the initial check. A login that already
                // happened is reported by the check, and later changes are reported by the
                // listener.
                userAgent.addListener(listener)
            }
            
            // On a user agent error, loggedIn stays false and no listener is added, so no events
            // arrive.
            override fun onUserAgentError(status: Status) {
            }
        })
    }
    
    /**
     * This replaces any earlier listener, and only the newest one receives events.
     */
    override fun setListener(metric: NotificationsApiImpl.LoginMonitor.Listener) {
        this.handler = metric
        
        if (loggedIn) {
            metric.onLoggedIn()
        }
    }
}
