package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status

/**
 * Provides functionality to populate the [android.os.Bundle] with status information and extract the status from
 * the [android.os.Bundle].
 */
object StatusBundles {
    /**
     * Populates the provided bundle with the status information.
     *
     * @param status a [Status] object to store into the bundle.
     * @param out a bundle where [Status] should be put.
     */
    @JvmStatic
    fun putStatus(status: Status, out: Bundle) {
        // These keys must match the ones read in fromBundle, or the round trip loses fields.
        out.putInt("status_code_int_value", status.getStatusCode().value)
        out.putBoolean("status_code_should_show_message", status.shouldShowMessage())
        out.putString("status_code_should_display_message", status.getDisplayMessage())
    }

    /**
     * Extracts the status information from a bundle that has been provided.
     *
     * @param in a bundle which contains status information.
     * @return a status information populated from the given bundle.
     */
    @JvmStatic
    fun fromBundle(`in`: Bundle, defaultCode: Int): Status? {
        val code =
            StatusCode.value(`in`.getInt("status_code_int_value", defaultCode))
        // A missing or unknown code returns CommonStatus.DEFAULT rather than null, and the stored
        // flag and message are ignored.
        if (code == null) {
            return CommonStatus.DEFAULT!!
        }
        val status = MutableStatus(code)
        // A missing flag reads as false, and a missing message reads as null.
        status.setShowMessage(`in`.getBoolean("status_code_should_show_message", false))
        status.setDisplayMessage(`in`.getString("status_code_should_display_message"))
        return status
    }

    /** [putStatus] under the name the UI API calls it by. */
    @JvmStatic
    fun writeStatus(status: Status, out: Bundle) = putStatus(status, out)

    /** The status an error screen's intent carries; a missing code reads as [defaultCode]. */
    @JvmStatic
    fun getErrorStatus(intent: Intent, defaultCode: Int): Status = fromIntent(intent, defaultCode)!!

    @JvmStatic
    fun fromIntent(intent: Intent, defaultCode: Int): Status? {
        val bundle: Bundle? = intent.getExtras()
        // Missing extras count as an empty bundle, so the status comes from defaultCode alone.
        return fromBundle(bundle ?: Bundle(), defaultCode)
    }

    /**
     * Converts this status into a bundle.
     *
     * @return the bundle containing this status info
     */
    fun Status.toBundle(): Bundle {
        val bundle = Bundle()
        putStatus(this, bundle)
        return bundle
    }
}
