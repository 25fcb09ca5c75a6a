/*
 * Whatever the throwable, including null, removes the given init listener from the platform when
 * invoked.
 */
package com.netflix.mediaclient.service

internal class NetflixPlatformImplCancelHandler(private val platform: NetflixPlatformImpl, private val composite: NetflixPlatformImplInitListener): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        platform.removeInitListener(composite)
    }
}
