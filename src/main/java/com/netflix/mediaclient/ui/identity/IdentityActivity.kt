/*
 * Hosts the handle create-or-edit screen. Callers start it through startIdentityCreationActivity,
 * which packs a creation flag, an origin view name and a session key into the intent. The
 * overrides read those extras back to report the current screen and its origin. On first creation
 * it installs an IdentityFragment under a fixed tag, and network changes are passed on to that
 * fragment by the same tag.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {
    private val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity
    override fun getUiScreen(): AppView =
         if (intent != null && true == intent.getBooleanExtra("IS_CREATION", false)) {
            AppView.createPublicHandle
        } else {
            AppView.editPublicHandle
        }
    override fun getOrigination(): AppView? =
            intent?.getStringExtra("IDENTITY_ORIGIN")?.let(AppView::valueOf)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // After recreation the fragment manager restores the fragment itself, so it is installed
        // only the first time; replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, IdentityFragment.newInstance(), "nf_IdentityFragment")
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()

        (supportFragmentManager.findFragmentByTag("nf_IdentityFragment") as? IdentityFragment)?.onNetworkChange()
    }

    override fun getNetflixActivityName() = netflixActivityName
    override fun getNetflixActivityResult(): NetflixActivityResult =
        NetflixActivityResult.EndUiFlow

    companion object {
        const val REQUEST_CODE = 1001

        fun startIdentityCreationActivity(
            activity: Activity,
            isCreation: Boolean,
            identityOrigin: AppView,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(activity, IdentityActivity::class.java)

            intent.putExtra("IS_CREATION", isCreation)
            intent.putExtra("IDENTITY_ORIGIN", identityOrigin.name)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
