package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/**
 * The shared store's settings: the client context, the executor every provider call runs on, the
 * serializer, and the provider uris found when the store is made (this app's own first, then every
 * other installed app's provider guarded by the ngpstore permission).
 */
class Storage(
    private val clientContext: PlatformClientContext,
    private val executor: ExecutorService,
    private val serializer: NgpStoreApi.Serializer,
) : DiffConfig {
    private val uris: List<Uri> = findUris(clientContext.getContext())

    override fun clientContext(): PlatformClientContext = clientContext
    override fun executor(): ExecutorService = executor
    override fun uris(): List<Uri> = uris
    fun context(): Context = clientContext.getContext()
    fun serializer(): NgpStoreApi.Serializer = serializer
    fun caller(): String = clientContext.getContext().packageName

    companion object {
        const val PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"

        fun authority(packageName: String) = "$packageName.ngpstore"

        private fun findUris(context: Context): List<Uri> {
            val authorities = linkedSetOf(authority(context.packageName))
            try {
                context.packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS)
                    .flatMap { it.providers?.asList() ?: emptyList() }
                    .filter { it.readPermission == PERMISSION && it.authority != null }
                    .forEach { authorities.add(it.authority) }
            } catch (e: Exception) {
            }
            return authorities.map { Uri.parse("content://$it") }
        }
    }
}
