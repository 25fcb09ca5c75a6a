/*
 * Turns a file picker's result intent into the selected URIs. A single data URI takes priority
 * over clip data, and null is returned when neither is present.
 */
package com.netflix.mediaclient.ui.web_view

import android.content.Intent
import android.net.Uri

object FilePickerHelper {
    fun resultsFromIntent(data: Intent): Array<Uri>? {
        val clipData = data.clipData
        return when {
            data.dataString != null -> {
                arrayOf(Uri.parse(data.dataString))
            }
            clipData != null -> {
                arrayListOf<Uri>().let {
                    for (i in 0 until clipData.itemCount) {
                        // Clip items without a URI are skipped, so the array can be shorter than
                        // itemCount.
                        data.clipData?.getItemAt(i)?.uri?.let { uri -> it.add(uri) }
                    }
                    it.toTypedArray()
                }
            }
            else -> null
        }
    }
}
