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
     * Returns putMetric()'s result rather than the raw check.
     */
    fun canDoRecaptcha(): Boolean = RecaptchaRequestHandler.canDoRecaptcha(activity).putMetric()

    /**
     * Each call builds a new handler; the outcome arrives only through callback.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
