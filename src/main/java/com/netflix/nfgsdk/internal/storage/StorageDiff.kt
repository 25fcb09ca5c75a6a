/*
 * Base for storage diff subclasses: at construction it pulls the client context, executor, Android
 * context, package name and URI list from the DiffConfig into protected fields.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

abstract class StorageDiff(
    private val config: DiffConfig
) {

    protected val clientContext: PlatformClientContext = config.clientContext()
    protected val executor: ExecutorService = config.executor()
    protected val context: Context = clientContext.getContext()
    protected val packageName: String = clientContext.getContext().packageName
    protected val uris: List<Uri> = config.uris()

    /**
     * Each concrete subclass must supply this metric string.
     */
    protected abstract fun metric(): String
}
