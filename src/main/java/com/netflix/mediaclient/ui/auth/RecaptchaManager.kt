/*
 * Checks whether a reCAPTCHA request can run on the wrapped activity and starts one, handing the
 * result to a callback as a RecaptchaResponse.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

class RecaptchaManager(
    val activity: ComponentActivity
) {
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    )
    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    /**
     * True only when the check answers OK.
     */
    fun canDoRecaptcha(): Boolean = RecaptchaRequestHandler.canDoRecaptcha(activity) == com.netflix.mediaclient.StatusCode.OK

    /**
     * Creates a fresh handler for each call, so every request runs with its own callback.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
