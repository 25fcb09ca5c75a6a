/*
 * Checks the shared store's read and write paths under Robolectric. Tokens written through it are
 * read back through a content provider. A missing logout entry reads as null. Another installed
 * package's valid SSO blob wins over this package's invalid one. The store is built from a client
 * context returning fixed values and a repository proxy, and its reads report through callbacks,
 * which the helpers turn into blocking calls.
 */
package com.netflix.nfgsdk.internal.storage

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import com.google.gson.Gson
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NgpStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val app: Context = context
    /**
     * A dynamic proxy in which every method call returns null.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AgentRepository::class.java)) { _, _, _ -> null } as AgentRepository
    /**
     * lazy: created on a test's first read or write, not when the test instance is built.
     */
    private val store: NgpStoreApi by lazy { NgpStoreApi.create(object : PlatformClientContext {
        override fun getTimestamp() = 0L
        override fun getContext(): Context = app
        override fun getPackageName(): String = app.packageName
        override fun getGson() = Gson()
        override fun getUiApi(): SdkUiApi? = null
        override fun getSubGameId(): Int? = null
    }, repository) }

    private fun readSso(): NgpStoreApi.NgpSsoStoreBlob? {
        val done = CompletableFuture<NgpStoreApi.NgpSsoStoreBlob?>()
        store.readSsoStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
            // A blob counts as valid only with a non-empty token, and this check decides between
            // blobs in the last test.
            override fun isResponseValid(result: NgpStoreApi.NgpSsoStoreBlob?) = !result?.ssoToken.isNullOrEmpty()
            override fun onNgpStoreReadDone(result: NgpStoreApi.NgpSsoStoreBlob?) { done.complete(result) }
        })
        // If the callback never fires within five seconds, get throws and the test fails.
        return done.get(5, TimeUnit.SECONDS)
    }

    private fun readLogout(): String? {
        val done = CompletableFuture<String?>()
        store.readLogoutStore(object : NgpStoreApi.LogoutStoreCallback {
            override fun onLogoutStoreRead(profileId: String?) { done.complete(profileId) }
        })
        return done.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun writtenSsoTokenIsReadBackThroughTheProvider() {
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "sso-1"; writer = context.packageName })
        // the writer hands each provider update to the store's executor; a read queued after it sees the blob
        readSso()

        assertEquals("sso-1", readSso()?.ssoToken)
    }

    @Test
    fun missingKeyReadsAsNull() {
        // Before any write there is no logout entry, so the callback receives null.
        assertNull(readLogout())
        store.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply { accountGuid = "guid-1" })
        // Discarded read: it waits behind the queued write, as in the SSO test.
        readLogout()

        assertEquals("guid-1", readLogout())
    }

    @Test
    fun anotherAppsValidBlobWinsOverAnInvalidOwnOne() {
        val other = "com.other.game.ngpstore"
        // Registers a package whose provider declares the other authority and the store's read
        // permission. setupContentProvider then binds that authority to OtherApp.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.other.game"
            providers = arrayOf(ProviderInfo().apply {
                authority = other; name = OtherApp::class.java.name; packageName = "com.other.game"
                readPermission = Storage.PERMISSION
            })
        })
        Robolectric.setupContentProvider(OtherApp::class.java, other)
        // An empty token fails isResponseValid, so this package's own blob is invalid.
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "" })
        readSso()

        assertEquals("sso-other", readSso()?.ssoToken)
    }

    /** Another installed game's end of the shared store. */
    class OtherApp : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores every argument and always returns one row, holding a JSON blob whose token is
         * sso-other.
         */
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("ngpssostore")).apply {
                addRow(arrayOf(Gson().toJson(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "sso-other" })))
            }
        /**
         * Writes change nothing, so this provider's blob stays as written.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }
}
