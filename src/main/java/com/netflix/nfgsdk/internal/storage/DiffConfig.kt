package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/**
 * What a [StorageDiff] reads its context, executor and provider uris from.
 */
interface DiffConfig {
    fun clientContext(): PlatformClientContext
    fun executor(): ExecutorService
    fun uris(): List<Uri>
}
