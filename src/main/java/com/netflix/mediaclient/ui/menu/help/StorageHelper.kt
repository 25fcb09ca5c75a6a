package com.netflix.mediaclient.ui.menu.help

import android.os.Environment
import android.os.StatFs

/** The device's internal storage in gigabytes (GiB), for the help request's meta data. */
object StorageHelper {
    private const val BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0

    fun getFreeInternalStorageInGB(): Double = StatFs(Environment.getDataDirectory().path).availableBytes / BYTES_PER_GB

    fun getTotalInternalStorageInGB(): Double = StatFs(Environment.getDataDirectory().path).totalBytes / BYTES_PER_GB
}
