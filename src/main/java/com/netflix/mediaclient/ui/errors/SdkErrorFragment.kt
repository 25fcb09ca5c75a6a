/*
 * Shows an error screen for a failed status. A host creates the fragment with newInstance, which
 * packs the status into its arguments. In onViewCreated the fragment reads the status back,
 * together with the last error code stored by SdkErrorActivity. It then picks one preset screen
 * description by status code, fills the title, message and buttons, logs an ErrorOccurred event
 * and reports that rendering finished. Button actions run against the host's Listener, which
 * onAttach requires, and the presets are lazy companion values shared by every instance.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.drm.DeviceRestartChecker
import com.netflix.mediaclient.util.ErrorFormat
import com.netflix.mediaclient.util.ErrorStatusArgs
import com.netflix.mediaclient.util.StringConstants
import com.netflix.mediaclient.util.ViewSpacing
import com.netflix.mediaclient.util.WindowInsetsHelper
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationReporter
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class SdkErrorFragment : Fragment() {
    /**
     * Describes one error screen: string resources for the title, the message and the buttons, and
     * the error type used for logging. When showStatusMessage is true, the status's own message
     * replaces messageResId on screen.
     */
    private data class Props(
        val titleResId: Int,
        val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType
    ) {
        /**
         * The action is a lambda with Listener as its receiver, so a preset can name callbacks
         * without holding a listener; the fragment runs it as action(listener).
         */
        data class Action(
            val labelResId: Int,
            val action: Listener.() -> Unit
        )
    }

    interface Listener {
        fun onKillApp(reason: String)
        fun onFindMoreNetflixGames(reason: String)
        fun onLogout()
        fun onRetry()
        fun onGoPlayStoreAndRetry()
        fun onFinish()
    }

    /**
     * Set in onAttach. Any click handler or other read before attachment would throw, because the
     * property is lateinit.
     */
    private lateinit var listener: Listener
    private lateinit var binding: SdkErrorFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that does not implement Listener fails here, at attach time, rather than
        // later on a button click.
        listener = context as? Listener
            ?: throw IllegalStateException("$context must be an instance of Listener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, so the fragment manager can
        // add the returned root itself.
        binding = SdkErrorFragmentBinding.bind(inflater.inflate(R.layout.sdk_error_fragment, container, false))
        val root = binding.root
        // The lambda hands the helper the root's current padding and margins as a ViewSpacing.
        WindowInsetsHelper.applyInsets(
            root, true, true, true, true, false, false, false
        ) { root.paddingAndMargins() }
        return binding.root
    }

    /**
     * Throws if the root has no layout params. Params that are not MarginLayoutParams yield zero
     * for all four margins; for example, plain ViewGroup.LayoutParams give margins 0,0,0,0 while
     * the padding is still copied.
     */
    private fun ConstraintLayout.paddingAndMargins(): ViewSpacing {
        val params = layoutParams
        return ViewSpacing(
            paddingTop, paddingBottom, paddingLeft, paddingRight,
            (params!! as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored code from SdkErrorActivity is passed into ErrorStatusArgs.fromBundle together
        // with the arguments to rebuild the status.
        val lastErrorCodeValue = SdkErrorActivity.getLastErrorCodeValue(view.context)
        // requireArguments throws if the fragment was built without arguments, so it has to be
        // created through newInstance.
        val status = ErrorStatusArgs.fromBundle(requireArguments(), lastErrorCodeValue)
        val statusCode = status.statusCode

        // The first matching branch wins. A code that is both a network failure and network-down
        // gets noNetworkFinish (onFinish) rather than noNetwork (onKillApp). An expired offline
        // token reuses the noNetwork preset.
        val props = when {
            statusCode.isNetworkFailure -> noNetworkFinish
            statusCode.isNetworkDown -> noNetwork
            statusCode.isDrmError -> {
                // Both DRM presets kill the app with the same reason, "DRM error"; only the title
                // and the message differ.
                if (DeviceRestartChecker.isRestartRecommended(context, statusCode)) {
                    deviceRestart
                } else {
                    drmRestart
                }
            }
            statusCode == StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> sdkInitFailed
            // Both limit codes lead to the one preset with a secondary action (log out).
            statusCode == StatusCode.NGP_LIMIT_TOKENS_EXCEEDED ||
            statusCode == StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED -> tokensExceeded
            statusCode == StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> gameUpdate
            statusCode == StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> noNetwork
            statusCode == StatusCode.NGP_ACCESS_GAME_SUNSET -> gameNoLongerAvailable
            else -> loginFailure.copy(showStatusMessage = status.showMessage)
        }

        binding.titleView.setText(props.titleResId)
        // The text is either the status message or the preset message, then the separator, then
        // the formatted error code inside the error_code string.
        binding.messageView.setText(buildString {
            if (props.showStatusMessage) {
                append(status.message)
            } else {
                append(getString(props.messageResId))
            }
            append(StringConstants.SEPARATOR)
            append(getString(R.string.error_code, ErrorFormat.formatErrorCode(statusCode)))
        })

        binding.primaryButton.setText(props.primaryAction.labelResId)
        // Each click runs the preset's lambda with the attached listener as its receiver.
        binding.primaryButton.setOnClickListener { props.primaryAction.action(listener) }
        // The secondary button is shown only when the preset has a second action and is hidden
        // otherwise. setOnClickListener returns Unit, which is not null, so run executes only when
        // secondaryAction is null.
        props.secondaryAction?.let { action ->
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setText(action.labelResId)
            binding.secondaryButton.setOnClickListener { action.action(listener) }
        } ?: run {
            binding.secondaryButton.visibility = View.GONE
        }
        // Logs the preset's error type, with the status message and the numeric status code as a
        // string as the error details.
        Logger.logEvent(ErrorOccurred(
            null,
            props.errorType,
            null,
            ErrorDetails(status.message, statusCode.value.toString(), true, null, null),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null))

        // If the fragment is no longer attached to an activity, the render report is skipped.
        activity?.let {
            NavigationReporter.report(it, RenderCompletionReason.Success)
        }
    }

    companion object {
        /**
         * Each preset is built on first use and then shared by all fragment instances, so the code
         * must never change one in place.
         */
        private val gameUpdate: Props by lazy {
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(R.string.error_game_update_cta) {
                    onGoPlayStoreAndRetry()
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.appStore
            )
        }

        private val noNetwork: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onKillApp("No network connectivity")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        /**
         * Same text as noNetwork, but OK calls onFinish instead of killing the app.
         */
        private val noNetworkFinish: Props by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onFinish()
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        private val drmRestart: Props by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onKillApp("DRM error")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        /**
         * Chosen only when DeviceRestartChecker recommends a device restart for the DRM code.
         */
        private val deviceRestart: Props by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onKillApp("DRM error")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        private val tokensExceeded: Props by lazy {
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(R.string.error_try_again) {
                    onRetry()
                },
                secondaryAction = Props.Action(R.string.error_log_out) {
                    onLogout()
                },
                showStatusMessage = false,
                errorType = ErrorType.identity
            )
        }

        /**
         * Used only for NGP_ACCESS_DENIED_UNKNOWN_ACTION.
         */
        private val sdkInitFailed: Props by lazy {
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onKillApp("Initialization error")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * The only preset whose button calls onFindMoreNetflixGames.
         */
        private val gameNoLongerAvailable: Props by lazy {
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(R.string.error_cta_find_more_games_on_netflix) {
                    onFindMoreNetflixGames("Game sunset")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * Fallback for every status code that no branch above matches.
         */
        private val loginFailure: Props by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(R.string.label_ok) {
                    onKillApp("Something went wrong")
                },
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * Stores the status in the arguments, which the fragment manager keeps across recreation,
         * so onViewCreated can rebuild the status each time.
         */
        fun newInstance(status: Status): SdkErrorFragment {
            val fragment = SdkErrorFragment()
            fragment.arguments = ErrorStatusArgs.toBundle(status)
            return fragment
        }

        const val TAG = "SdkErrorFragment"
    }
}
