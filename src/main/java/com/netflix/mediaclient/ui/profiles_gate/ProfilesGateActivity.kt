/*
 * Hosts the profile-selection gate: it shows ProfilesGateFragment, observes navigation events from
 * ProfilesGateViewModel and ProfilePinViewModel, and turns them into dialogs, progress changes, an
 * identity-creation launch or finishing. Choosing a profile, directly or through the PIN dialog,
 * may first show the Android 13+ notification permission prompt and suspend until its result
 * arrives through NotificationPermissionStateManager's flow. The fragment and PIN dialog are found
 * again by fixed tags, so the tags used when adding them must match the lookups. Every finish
 * reports RESULT_OK, and each resume reloads the profile list.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.ErrorType
import com.netflix.fcm.NotificationPermissionChecker
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.GameErrorLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NotificationPermissionStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StatusCodeFormatter
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.take
import kotlin.coroutines.resume

class ProfilesGateActivity : SdkBaseActivity() {

    /**
     * Registered in onCreate before any lifecycle change, as the Activity Result API requires;
     * requestNotificationPermission launches it to show the system permission dialog.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var profilePinViewModel: ProfilePinViewModel
    private lateinit var viewModel: ProfilesGateViewModel
    /**
     * Records each ShowError status from the gate view model under ErrorType.identity.
     */
    private val errorLogger = GameErrorLogger(DefaultClLogger())

    companion object {
        const val TAG = "ProfilesGateActivity"

        const val EXTRA_REASON = "reason"
        const val REQUEST_CODE = 9091

        // The reason goes in as the enum's name string under EXTRA_REASON only when non-null; the
        // caller receives the outcome in its own onActivityResult under REQUEST_CODE, and because
        // finish is overridden that result is always RESULT_OK.
        fun startProfilesGatesActivityForResult(activity: Activity, reason: ProfileGateReason? = null, netflixActivityId: String) {
            val intent = Intent(activity, ProfilesGateActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            reason?.let {
                intent.putExtra(EXTRA_REASON, reason.name)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun getUiScreen(): AppView =
        AppView.profilesGate

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created first so the launcher exists before any event can reach
        // promptForNotificationPermissionIfNecessary.
        notificationPermissionLauncher = NotificationPermissionStateManager.createPermissionRequestLauncher(this)

        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        // Observing with the activity as owner delivers events only while it is at least started
        // and drops the observer on destroy.
        viewModel.navigateTo.observe(this) { event ->
            handleGateEvent(event)
        }

        profilePinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        profilePinViewModel.getNavigateTo().observe(this) { event ->
            handlePinEvent(event)
        }

        setContentView(R.layout.profiles_gate_activity)
        // After recreation the fragment manager restores the fragment under the same tag, so it is
        // only added on a fresh start; commitNow makes it findable by tag at once for later
        // ShowLoading or ShowError events.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ProfilesGateFragment.newInstance(), "ProfilesGateFragment_TAG")
                    .commitNow()
        }

        val sdkConfigAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getServiceRegistry()
            ?.let { serviceManager ->
                requireNotNull(serviceManager.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
            }
        // The user metrics the gate started here (UserMetrics) exist nowhere in the code.

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed without action.
            }
        })
    }

    private fun handleGateEvent(event: Event?) {
        when (event) {
            // SingleLiveEvent values are nullable; a null one carries nothing to do.
            null -> Unit
            Event.Close -> {
                finish()
            }
            Event.ProfileSelected -> {
                // Finishing waits until any permission prompt has been answered, whichever way the
                // user answers.
                promptForNotificationPermissionIfNecessary {
                    finish()
                }
            }
            is Event.NavigateToHandleFlow -> {
                promptForNotificationPermissionIfNecessary {
                    showHandleCreationFlow()
                }
            }
            is Event.ShowPinDialog -> {
                // Uses the same tag that handlePinEvent looks up, so PIN events can reach this
                // dialog.
                ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                        .show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
            }
            is Event.ShowLoading -> {
                // The safe cast and call make this a no-op if the fragment is not attached.
                val fragment = supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
                fragment?.showProgress(true)
            }
            is Event.ShowError -> {
                val fragment = supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
                fragment?.showProgress(false)
                // The authentication error offers one button that logs out and kills the app, the
                // maturity error offers logout or retry, and every other status shows the event's
                // message, or a generic one, with a retry callback. For example, the maturity case
                // builds its message as the description, two line separators, then the formatted
                // code.
                when (event.status.statusCode) {
                    StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                        displayServiceAgentDialog(
                                getString(R.string.error_title_login_required),
                                getString(R.string.nflx_membership_changed_error) + StringUtils.LINE_SEPARATOR +
                                        getString(R.string.error_code, StatusCodeFormatter.format(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)),
                                getString(R.string.label_ok),
                                ::logoutAndKill,
                                false
                        )
                    }
                    StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {
                        displayServiceAgentDialog(
                                getString(R.string.error_maturity_rating_title),
                                getString(R.string.error_maturity_rating_message) + StringUtils.LINE_SEPARATOR + StringUtils.LINE_SEPARATOR +
                                        getString(R.string.error_code, StatusCodeFormatter.format(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)),
                                getString(R.string.logout_confirmation_dialog_cta),
                                ::logout,
                                getString(R.string.error_cta_retry),
                                ::refreshProfilesList,
                                false
                        )
                    }
                    else -> {
                        displayServiceAgentDialog(
                                event.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                                ::refreshProfilesList,
                                true
                        )
                    }
                }
                // Logged for every ShowError after the dialog is requested, whatever the status
                // code.
                errorLogger.logError(ErrorType.identity, event.status)
            }
        }
    }

    /**
     * A new session key is generated per launch; the identity activity's outcome comes back
     * through onActivityResult.
     */
    private fun showHandleCreationFlow() {
        Log.d(TAG, "showHandleCreationFlow and wait for activity result")
        IdentityActivity.startIdentityCreationActivity(
            this, true, getUiScreen(),
            NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
        )
    }

    /**
     * Logout is requested before the process is killed, so it is started even though the app ends
     * right after.
     */
    private fun logoutAndKill() {
        viewModel.logout()
        killApp("Log in required")
    }

    private fun logout() {
        viewModel.logout()
    }

    private fun refreshProfilesList() {
        viewModel.refreshProfilesList()
    }

    /**
     * The when has no subject, so object events compare by equality and ShowError matches by type;
     * a null or any other event matches no branch.
     */
    private fun handlePinEvent(event: ProfilePinViewModel.Event?) {
        when {
            event == ProfilePinViewModel.Event.ProfileSelected -> {
                (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.dismiss()
                promptForNotificationPermissionIfNecessary {
                    finish()
                }
            }
            // The identity flow is launched before the PIN dialog is dismissed; the dialog is
            // looked up by tag, so nothing happens if it has already gone.
            event == ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                IdentityActivity.startIdentityCreationActivity(
                    this, true, getUiScreen(),
                    NetflixActivitySessionKeyGenerator.generate("openGameIdentity")
                )
                (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.dismiss()
            }

            // The error status goes to the PIN dialog after the list refresh is requested, so the
            // dialog can show the failure.
            event is ProfilePinViewModel.Event.ShowError -> {
                // Reload profile list
                viewModel.refreshProfilesList()
                (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.handlePinError(event.status)
            }
            event == ProfilePinViewModel.Event.Loading -> {
                (supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment)
                        ?.showProgress(true)
            }
        }
    }

    /**
     * Runs on the first resume after onCreate and again after returning from the identity activity
     * or a permission dialog, so the list is reloaded each time.
     */
    override fun onResume() {
        viewModel.refreshProfilesList()
        super.onResume()
    }

    /**
     * Every path that ends the gate, including the Close event, reports RESULT_OK, so callers
     * cannot tell closing from selection by result code.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }
    
    override fun getNetflixActivityResult(): NetflixActivityResult {
        return NetflixActivityResult.EndUiFlow
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For request code 1001, a cancel hides the fragment's progress so the user can choose
            // again, OK closes the gate, and any other code is ignored.
            1001 -> {
                when (resultCode) {
                    RESULT_CANCELED -> {
                        (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)
                            ?.showProgress(false)
                    }
                    RESULT_OK -> {
                        finish()
                    }
                }
            }
        }
    }

    private fun promptForNotificationPermissionIfNecessary(onCompleted: () -> Unit): Unit {
        // The runtime prompt applies only on API 33 and up; otherwise, or when already granted,
        // onCompleted runs at once.
        if (!NotificationPermissionChecker.isPermissionGranted() && Build.VERSION.SDK_INT >= 33) {
            // The coroutine belongs to lifecycleScope, so if the activity is destroyed while
            // waiting, onCompleted never runs.
            lifecycleScope.launch {
                requestNotificationPermission()
                withContext(Dispatchers.Main) {
                    onCompleted()
                }
            }
        } else {
            onCompleted()
        }
    }

    /**
     * Runs on the main thread and returns whether the permission was granted. It checks the
     * permission again and resumes at once if granted; otherwise it starts a collector that
     * resumes with the first value NotificationPermissionStateManager emits, then shows the system
     * prompt.
     */
    private suspend fun requestNotificationPermission() = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Boolean> { continuation ->
            if (ContextCompat.checkSelfPermission(
                    this@ProfilesGateActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                continuation.resume(true)
            } else {
                // This launch uses the scope from withContext, so the collector is a child of this
                // suspended call; take(1) ensures the continuation is resumed only once.
                launch {
                    NotificationPermissionStateManager
                        .notificationPermissionFlow()
                        .take(1)
                        .collect { result ->
                            continuation.resume(result)
                        }
                }
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
