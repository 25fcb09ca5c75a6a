/*
 * Hosts the account-transfer Compose screen and returns its outcome to the caller as an activity
 * result. onCreate registers a back handler that forwards to the view model, creates the view
 * model, and watches its navigate events. A Close event stores a result intent and finishes the
 * activity. Callers read that intent back with getResultFromIntent. onStart asks the view model
 * for user data each time the activity becomes visible.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.component.ActivityComponent
import com.netflix.component.ComponentRenderer
import com.netflix.metrics.host.MetricsHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.AccountTransferScreen
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.MetricsLogger

class AccountTransferActivity : NetflixActivity() {

    /**
     * Lazy, so ActivityComponent.from(this) is first resolved when the Compose tree renders it.
     */
    private val component: ActivityComponent by lazy { ActivityComponent.from(this) }
    override fun getUiScreen(): AppView = AppView.gameProgressTransfer
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity

    override fun getNetflixActivityResult(): NetflixActivityResult? {
        return NetflixActivityResult.EndUiFlow
    }

    companion object {
        const val TAG = "AccountTransferActivity"

        /**
         * The launch intent only carries the session key for netflixActivityId.
         */
        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            return Intent(activity, AccountTransferActivity::class.java).apply {
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivityId)
            }
        }

        // <=== Handle Return Back to Caller ===>

        /**
         * Gets result passed in from [AccountTransferActivity].
         */
        fun getResultFromIntent(intent: Intent): Result? {
            // On API 33 and above the typed lookup is used; below that the untyped lookup plus a
            // safe cast is used. In both cases the result is null when the extra is missing or
            // holds another type.
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("AccountTransferActivity.EXTRA_RESULT", Result::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("AccountTransferActivity.EXTRA_RESULT") as? Result
            }
        }

        /**
         * Both result intents use the same extra key that getResultFromIntent reads, differing
         * only in the Result value.
         */
        fun getResultIntentForComplete(): Intent =
            Intent().putExtra("AccountTransferActivity.EXTRA_RESULT", Result.TRANSFER_COMPLETE)
        fun getResultIntentForCancel(): Intent =
            Intent().putExtra("AccountTransferActivity.EXTRA_RESULT", Result.TRANSFER_CANCEL)

        enum class Result {
            TRANSFER_CANCEL,
            TRANSFER_COMPLETE,
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate. The screen then pads itself with the
        // safe-drawing insets in TransferScreen.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        MetricsLogger.attach(this)

        // The callback is always enabled, so system back never finishes the activity directly. It
        // becomes a NavigationBack UI event, and the view model decides whether to emit Close.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.uiEventHandler.onUiEvent(
                        BaseUiEvent.NavigationBack
                    )
                }
            }
        )

        viewModel = ViewModelProvider(this, AccountTransferViewModelFactory()).get(
            AccountTransferViewModel::class.java
        )

        viewModel.navigateTo.observe(this) {
            // Null values emitted by navigateTo are ignored.
            handleNavigateEvent(it ?: return@observe)
        }

        setContent {
            ActivityContent()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so user data is fetched
        // again each time.
        viewModel.fetchUserData(this)
    }


    private fun handleNavigateEvent(it: AccountTransferViewModel.Event) {
        // Return from this flow to the caller. Comms goes through the result getter.
        Log.d(TAG, "VM navigate event $it")
        // Both outcomes use RESULT_OK; the caller tells them apart only by the Result extra.
        // Events other than Close are ignored here.
        return when (it) {
            is AccountTransferViewModel.Event.Close -> {
                if (it.success) setResult(Activity.RESULT_OK, getResultIntentForComplete())
                else setResult(Activity.RESULT_OK, getResultIntentForCancel())
                finish()
            }
            else -> {}
        }
    }

    /**
     * Assigned in onCreate. The back callback, the navigate observer, onStart and the screen all
     * read it, so none of them may run before onCreate.
     */
    internal lateinit var viewModel: AccountTransferViewModel

    @Composable
    private fun ActivityContent() {
        ComponentRenderer.render(component) {
            ScaffoldContent()
        }
    }

    @Composable
    private fun ScaffoldContent() {
        MetricsHost.get {
            SurfaceContent()
        }
    }


    @Composable
    private fun SurfaceContent() {
        Surface {
            BackgroundContent()
        }
    }

    @Composable
    private fun BackgroundContent() {
        NetflixContainerWithSDKBackground {
            TransferScreen()
        }
    }

    @Composable
    private fun TransferScreen() {
        // The screen fills the window and pads by the safe-drawing insets, because edge-to-edge
        // lets content draw under the system bars.
        AccountTransferScreen(
            viewModel,
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing),

            )
    }
}
