/*
 * Base activity for the SDK's screens. Each launch intent carries a session key. When the activity
 * finishes, it reports its result under every key it has seen to NetflixActivityResultHolder,
 * which resumes whoever is waiting on that key. Lifecycle callbacks feed
 * NetflixActivityStateManager's visibility count and last-stopped screen. A local broadcast can
 * make every live instance finish together, and attachBaseContext overrides the configuration with
 * the user's locale. The dialog overloads all end in displayDialog, which dismisses the dialog it
 * showed last before showing a new one.
 */
package com.netflix.mediaclient.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.splitcompat.SplitCompat
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.tracking.SessionAware
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.error.AlertDialogDescriptor
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.mediaclient.ui.widget.UpdateDialog
import com.netflix.mediaclient.util.DialogUtils
import com.netflix.mediaclient.util.NflxContextualLauncher
import com.netflix.mediaclient.util.l10n.LocaleConfigUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.impl.navigation.RenderSessionTracker
import java.util.Locale

abstract class NetflixActivity : AppCompatActivity(), SessionAware, NavigationMetrics {
    public companion object {
        /**
         * Stores the key under the extra name that trackSessionKey reads, so a launch built with
         * this passes the check in onCreate.
         */
        public fun Intent.addNetflixActivitySessionKey(netflixActivitySessionKey: String): Intent =
            putExtra("netflixActivitySessionKey", netflixActivitySessionKey)

        /** [addNetflixActivitySessionKey] for callers that pass the intent first. */
        @JvmName("addSessionKey")
        public fun addNetflixActivitySessionKey(intent: Intent, netflixActivitySessionKey: String): Intent =
            intent.addNetflixActivitySessionKey(netflixActivitySessionKey)

        /**
         * Returns the user's locale only when the platform property is set. Otherwise it logs and
         * returns null, which is passed as is to LocaleConfigUtils.applyLocale.
         */
        private fun resolveLocale(context: Context): Locale? {
            var freemarkerLocale: Locale? = null
            if (NetflixPlatformProvider.netflixPlatformProperty != null) {
                val localeProvider = UserLocaleRepository.getInstance(context)
                freemarkerLocale = localeProvider.getUserLocale().toLocale()
            } else {
                Log.w("netflixActivity", "netflix platform is null")
            }
            return freemarkerLocale
        }
    }

    private val renderSession = RenderSessionTracker()
    /**
     * Created on first use by the registration in onCreate, so onDestroy unregisters that same
     * instance.
     */
    private val finishReceiver by lazy {
        FinishNetflixActivitiesReceiver(this)
    }

    private var handler: Handler? = null
    private var currentDialog: Dialog? = null
    /**
     * Guards the swap of currentDialog inside displayDialog.
     */
    private val dialogLock = Any()
    /**
     * Holds every key delivered through onCreate or onNewIntent. Because it is a set, a key
     * delivered twice is reported only once on finish.
     */
    private val sessionKeys: MutableSet<String> = mutableSetOf()

    abstract fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName

    abstract fun getNetflixActivityResult(): NetflixActivityResult?

    abstract fun getUiScreen(): AppView
    open fun getOrigination(): AppView? = null
    open fun trackingInfo(): TrackingInfo? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the platform, the activity launches the host app's launch intent if one
        // resolves, then calls finish(). That finish also clears the last-stopped screen in
        // NetflixActivityStateManager.
        if (NetflixPlatformProvider.netflixPlatformProperty == null) {
            Log.w("netflixActivity", "SDK is not created, stop activity and redirecting to launcher.")
            NflxContextualLauncher.getLaunchIntent(this)?.let {
                Log.i("netflixActivity", "Starting hosting app main activity...")
                startActivity(it)
            }
            finish()
        }

        // Main-looper handler handed to AlertDialogFactory.createDialog for every service agent
        // dialog.
        handler = Handler(Looper.getMainLooper())
        NetflixActivityStateManager.onNetflixActivityCreate(this)
        val intent = getIntent()
        trackSessionKey(intent)
        // Registered locally so that sendFinishNetflixActivitiesBroadcast from any instance
        // reaches this one until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver,
                IntentFilter("com.netflix.ACTION_FINISH_ACTIVITY"))
    }

    /**
     * A reused instance can receive another launch. Its key joins the set, so that waiter is
     * answered too when the activity finishes.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.i("netflixActivity", "New intent was received: ${intent.getStringExtra("netflixActivitySessionKey")}")
        trackSessionKey(intent)
    }

    /**
     * A missing extra throws IllegalStateException, so every launch intent must carry a key.
     */
    private fun trackSessionKey(intent: Intent) {
        val key = intent.getStringExtra("netflixActivitySessionKey")
            ?: throw IllegalStateException("NetflixActivity${getNetflixActivityName()} was started without providing a unique id. Please include, \"netflixActivityId\" in your intent extras.")
        sessionKeys.add(key)
        Log.i("netflixActivity", "Intent tracking activity session with Id: $key")
        Log.i("netflixActivity", "Current session keys: ${sessionKeys}")
    }

    public override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(finishReceiver)
        // Dismisses any dialog still shown by displayDialog before the window goes away.
        currentDialog?.let { it.dismiss() }
        currentDialog = null

        // When finishing provide a result for any session key that hasn't already received a result
        if (isFinishing) {
            // Only a finishing destroy reports. If the subclass gives no result,
            // EndWithMissingResult is sent so waiters still resume.
            var result = getNetflixActivityResult()
            if (result == null) {
                Log.i("netflixActivity", "NetflixActivityResult is null. Defaulting to EndWithMissingResult")
                result = NetflixActivityResult.EndWithMissingResult
            }

            // Every key gets the same result. For example, keys {a, b} both resume with it.
            // notifyResult removes each callback first, so a key already answered or never awaited
            // does nothing.
            sessionKeys.forEach { sessionKey ->
                Log.i("netflixActivity", "End session with id: $sessionKey result: $result")
                NetflixActivityResultHolder.notifyResult(sessionKey, result)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Tells NetflixActivityStateManager to stop remembering a last-stopped screen once a
        // screen is closed on purpose.
        NetflixActivityStateManager.onNetflixActivityExplicitFinish(getNetflixActivityName())
    }

    /**
     * Falls back to the generic login failure title.
     */
    fun displayServiceAgentDialog(message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(
            getString(R.string.error_login_failure_unknown_title),
            message, posButtonHandler, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message,
            getString(R.string.label_ok), posButtonHandler, cancellable)
    }

    /**
     * The shorter overloads all pass through this open one, so a subclass override changes them as
     * well.
     */
    open fun displayServiceAgentDialog(title: String?, message: String?, cta: String?, posButtonHandler: Runnable?, cancellable: Boolean) {
        displayServiceAgentDialog(title, message, cta, posButtonHandler, null, null, cancellable)
    }

    fun displayServiceAgentDialog(title: String?, message: String?, cta1: String?, posButtonHandler: Runnable?,
                                  cta2: String?, negButtonHandler: Runnable?, cancellable: Boolean) {
        // Shows nothing for an activity that is finishing or already destroyed.
        if (isFinishing || isDestroyed) {
            return
        }

        // A second call-to-action text selects the two-button descriptor. With cta2 null,
        // negButtonHandler is dropped.
        val alert = if (cta2 != null) {
            AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                title, message, cta1, posButtonHandler, cta2, negButtonHandler)
        } else {
            AlertDialogDescriptor(title, message, cta1, posButtonHandler)
        }
        val builder = AlertDialogFactory.createDialog(this, handler, alert)
        builder.setCancelable(cancellable)
        displayDialog(builder)
    }

    /**
     * Returns null when no builder is given or the activity is going away. Otherwise it returns
     * the dialog now shown.
     */
    fun displayDialog(builder: UpdateDialog.Builder?): Dialog? {
        if(null == builder || isFinishing || isDestroyed) {
          return null
        }

        // Creating, dismissing the previous dialog and storing the new one happen under one lock,
        // so currentDialog always names the dialog shown last.
        val currentDialog = synchronized(dialogLock) {
            builder.create().also {
                this.currentDialog?.dismiss()
                // add NOT_TOUCH_MODAL flag(interact until dismiss)
                it.window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                DialogUtils.show(it)
                // inherit full screen from current activity
                it.window!!.decorView.systemUiVisibility = window.decorView.systemUiVisibility
                // remove NOT_TOUCH_MODAL flag
                it.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                // Stored only after it is shown, so the next call dismisses this one.
                this.currentDialog = it
            }
        }

        return currentDialog
    }

    /**
     * Runs before onCreate. It applies the locale resolved from the new base context, then
     * installs SplitCompat so on-demand module code and resources can load. An install failure is
     * only logged.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // applyOverrideConfiguration below merges the locale into this configuration again before
        // passing it on.
        val configuration = LocaleConfigUtils.applyLocale(Configuration(), resolveLocale(newBase))
        applyOverrideConfiguration(configuration)
        try {
            SplitCompat.install(applicationContext)
        } catch (e: Throwable) {
            Log.e("netflixActivity", e, "SplitCompat install failed.")
        }
    }

    /**
     * Any override configuration gets the user's locale merged in. baseContext must already be
     * attached, which holds when this is called from attachBaseContext after super.
     */
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val context: Context? = baseContext
        val configuration = LocaleConfigUtils.applyLocale(newConfig, resolveLocale(context!!))
        Log.i("netflixActivity", "Applying updated config:$configuration")
        super.applyOverrideConfiguration(configuration)
    }

    /**
     * Reaches the receiver that each live NetflixActivity registered in onCreate, this one
     * included.
     */
    fun sendFinishNetflixActivitiesBroadcast() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.netflix.ACTION_FINISH_ACTIVITY"))
    }

    /**
     * Forwards to this activity's own RenderSessionTracker. The start and end methods are open so
     * subclasses can extend them.
     */
    open fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        renderSession.endRenderNavigationLevelSession(reason)
    }

    open fun startRenderNavigationLevelSession() {
        renderSession.startRenderNavigationLevelSession()
    }
}
