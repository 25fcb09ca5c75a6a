package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Build
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * The game menu: the discovery home (about the game, achievements, friends, the profile and its
 * settings, help) opened from the in-game menu button, or before play as the start or profile gate.
 */
class MenuActivity : SdkBaseActivity() {
    override fun getUiScreen(): AppView = AppView.netflixGameMenu

    override fun getNetflixActivityName() = NetflixActivityStateManager.NetflixActivityName.MenuActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    private val callbacks: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? MenuActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.menu_activity)
        if (savedInstanceState == null) {
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(MenuSettingType.KEY, MenuSettingType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(MenuSettingType.KEY) as? MenuSettingType
            } ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
            val fragment = DiscoveryMenuFragment()
            fragment.arguments = Bundle().apply { putSerializable(MenuSettingType.KEY, type) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.menu_activity_container, fragment, FRAGMENT_TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        callbacks?.onNetworkChange()
    }

    companion object {
        private const val FRAGMENT_TAG = "DiscoveryMenuFragment"

        /**
         * Opens the game menu as [type] (the in-game menu by default).
         *
         * @param newTask true if the activity must run in its own task (started from the application context)
         */
        fun startMenuSettingsActivity(
            context: Context,
            type: MenuSettingType = MenuSettingType.DISCOVERY_HOME_POST_PLAY,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
        ) {
            val intent = Intent(context, MenuActivity::class.java).putExtra(MenuSettingType.KEY, type)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
