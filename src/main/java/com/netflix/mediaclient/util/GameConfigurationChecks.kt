/*
 * Checks once, at construction, that the app declares and requests the SSO permission, exports its
 * content provider guarded by that permission, and carries the publisher signature, and then gates
 * a callback on those results. The four results are computed in the initializers and never
 * refreshed; only the dialog acknowledgement changes later. getOrCreate keeps one shared instance
 * built from the application context, so the verifier passed on the first call is the one that
 * stays.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.storage.cp.NgpContentProvider

class GameConfigurationChecks(
    private val application: Application,
    private val verifier: SignatureVerifier
) {

    /**
     * These run in declaration order during construction, and each one queries the package
     * manager; an exception in any check is logged and counts as false.
     */
    private val hasSsoPermission = checkSsoPermission()
    private val hasSsoPermissionRequested = checkSsoPermissionRequested()
    private val hasProviderConfigured = checkProviderConfigured()
    private val hasValidSignature = verifySignature()
    /**
     * Set when the user taps OK on the issues dialog, so later runIfValid calls on this instance
     * skip the dialog.
     */
    private var ssoDialogAcknowledged = false

    fun runIfValid(activity: NetflixActivity, onValid: () -> Unit) {
        // The callback runs at once when the signature is not the publisher's, when all three SSO
        // checks pass, or after acknowledgement. Only a publisher-signed build with a missing SSO
        // piece sees the dialog.
        if (!hasValidSignature ||
            (hasSsoPermission && hasSsoPermissionRequested && hasProviderConfigured) ||
            ssoDialogAcknowledged
        ) {
            onValid()
            return
        }

        val failures = buildList {
            add("❌ SSO Configuration is missing or incorrect. SSO will not work as expected.")
        }

        val message = buildString {
            append("This game is not acceptable for publication.")
            append('\n')
            append(failures.joinToString(separator = "\n"))
        }

        // The button action calls acknowledge, so onValid still runs, but only after the user taps
        // OK.
        activity.displayServiceAgentDialog(
            "Game configuration issues",
            message,
            activity.getString(R.string.label_ok),
            { acknowledge(onValid) },
            false
        )
    }

    private fun acknowledge(onValid: () -> Unit) {
        ssoDialogAcknowledged = true
        onValid()
    }

    private fun verifySignature(): Boolean = try {
        // GET_SIGNING_CERTIFICATES fills signingInfo, which is the field the verifier reads.
        @Suppress("DEPRECATION")
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        verifier.verify(packageInfo)
    } catch (exception: Exception) {
        Log.error(TAG, exception, "Failed to verify Examplestream signature.")
        false
    }

    private fun checkSsoPermission(): Boolean = try {
        // The declared permission counts only if its protection level includes the signature flag;
        // an undeclared permission makes getPermissionInfo throw, which gives false.
        val permissionInfo = application.packageManager.getPermissionInfo(SSO_PERMISSION, PackageManager.GET_META_DATA)
        (permissionInfo.protection and PermissionInfo.PROTECTION_SIGNATURE) != 0
    } catch (exception: Exception) {
        Log.error(TAG, exception, "SSO permission not declared.")
        false
    }

    private fun checkSsoPermissionRequested(): Boolean = try {
        val packageInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS)
        // requestedPermissions is null when the app requests none, and that counts as not
        // requested.
        packageInfo.requestedPermissions?.contains(SSO_PERMISSION) == true
    } catch (exception: Exception) {
        Log.error(TAG, exception, "SSO permission not requested.")
        false
    }

    private fun checkProviderConfigured(): Boolean = try {
        val component = ComponentName(application, NgpContentProvider::class.java)
        val providerInfo = application.packageManager.getProviderInfo(component, PackageManager.GET_META_DATA)
        // All five provider settings must hold: enabled, exported, URI grants allowed, and both
        // read and write guarded by the SSO permission.
        providerInfo.enabled &&
            providerInfo.exported &&
            providerInfo.grantUriPermissions &&
            providerInfo.readPermission == SSO_PERMISSION &&
            providerInfo.writePermission == SSO_PERMISSION
    } catch (exception: Exception) {
        Log.error(TAG, exception, "SSO content provider misconfigured.")
        false
    }

    interface SignatureVerifier {
        fun verify(packageInfo: PackageInfo): Boolean
    }

    companion object {
        private const val TAG = "nf_GameConfigurationChecks"
        private const val SSO_PERMISSION = "com.netflix.nfgsdk.permission.ngpstore"

        @JvmStatic
        var instance: GameConfigurationChecks? = null

        private fun defaultVerifier(): SignatureVerifier = CertificateSignatureVerifier()

        /**
         * Double-checked creation: the first read returns an existing instance without locking,
         * and the second read inside the lock stops two threads from both building one.
         */
        fun getOrCreate(context: Context, verifier: SignatureVerifier = defaultVerifier()): GameConfigurationChecks =
            instance ?: synchronized(this) {
                instance ?: GameConfigurationChecks(context.applicationContext as Application, verifier).also { instance = it }
            }
    }
}
