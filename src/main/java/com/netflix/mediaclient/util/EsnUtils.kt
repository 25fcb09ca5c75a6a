package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.mediaclient.service.deviceauth.EsnMigrationState
import com.netflix.mediaclient.service.deviceauth.drm.SecurityLevel
import com.netflix.mediaclient.service.deviceauth.drm.WidevineSupport
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider

/** The ESN kept from one run to the next, to tell whether the device's ESN changed. */
object EsnUtils {
    private const val NFPREF_SAVED_ESN = "nf_drm_esn"

    /** The Widevine source the device auth agent reads its IDs from (security level L3). */
    @JvmStatic
    fun createWidevineSource(): WidevineSupport = WidevineSupport(SecurityLevel.WIDEVINE_L3)

    /**
     * The first ESN a device gets is saved and needs no migration; later runs compare the current
     * ESN with the saved one.
     */
    @JvmStatic
    fun getEsnMigrationState(context: Context, esnProvider: EsnProvider): EsnMigrationState {
        val saved = PreferenceUtils.getString(context, NFPREF_SAVED_ESN, null)
        if (saved == null) {
            saveEsn(context, esnProvider.getEsn())
            return EsnMigrationState.NO_ESN_MIGRATION_L3
        }
        return if (saved == esnProvider.getEsn()) EsnMigrationState.NO_ESN_MIGRATION_L3 else EsnMigrationState.ESN_MIGRATION_L3
    }

    @JvmStatic
    fun saveEsn(context: Context, esn: String) {
        PreferenceUtils.putString(context, NFPREF_SAVED_ESN, esn)
    }

    /** The ESN the device auth agent last saved; null before its first start. */
    @JvmStatic
    fun getSavedEsn(context: Context): String? = PreferenceUtils.getString(context, NFPREF_SAVED_ESN, null)
}
