/*
 * Stand-in for Google Play services' reCAPTCHA client (com.google.android.gms:play-services-recaptcha,
 * served only by Google's Maven repository, not by Maven Central): a device without the reCAPTCHA
 * service. Only the classes the sign-in code calls; every call fails, as it would there.
 */
package com.google.android.gms.recaptcha

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    @JvmStatic
    fun getClient(activity: Activity): RecaptchaClient = RecaptchaClient()
}

class RecaptchaClient internal constructor() {
    fun init(siteKey: String): Task<RecaptchaHandle> = Tasks.forException(unavailable())

    fun execute(handle: RecaptchaHandle, action: RecaptchaAction): Task<RecaptchaResultData> =
        Tasks.forException(unavailable())

    fun close(handle: RecaptchaHandle): Task<Boolean> = Tasks.forException(unavailable())

    private fun unavailable() = IllegalStateException("no reCAPTCHA service on this device")
}

class RecaptchaHandle(val siteKey: String)

class RecaptchaAction(val action: String)

class RecaptchaResultData(val tokenResult: String)
