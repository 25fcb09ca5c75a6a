/*
 * Shows the birth-year gate as a dialog fragment that hosts Compose UI. showIfConfigured is the
 * entry point. It reports birth year 0 without showing a dialog when there is no fragment manager
 * or the location is not enabled. Otherwise it replaces any dialog with the same tag and passes
 * the app view and location as arguments. The view is built only when a config exists. In that
 * case a PlayerGateViewModel is created from the arguments, config, listener and logging helper,
 * the navigation level starts, and the view model's dismiss events close the dialog. The level
 * ends in onDestroyView, and only if a view model was created.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.ModifierUtils

class PlayerGateDialog : DialogFragment() {

    /**
     * This is kept only on this instance, not in the arguments, and every use of it is null-safe.
     */
    private var listener: PlayerGateViewModel.Listener? = null
    /**
     * Assigned only in onCreateView, and only when a config exists, so any read must check that it
     * is initialized.
     */
    private lateinit var viewModel: PlayerGateViewModel

    fun setListener(listener: PlayerGateViewModel.Listener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        // Both orientation branches give 90% of the screen width, for example 972 px on a 1080 px
        // wide screen, and the height wraps the content. The transparent background lets the
        // Compose content draw its own surface.
        dialog?.window?.let { window ->
            window.setLayout(
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE ->
                        (resources.displayMetrics.widthPixels * 0.9).toInt()

                    else -> (resources.displayMetrics.widthPixels * 0.9).toInt()
                },
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A touch outside the dialog won't close it, but back press still cancels, which
            // reaches onCancel.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ngpConfig = PlayerGateConfigProvider.playerGateConfigProvider.getNgpPlayerGateConfig()
        // With no config, the dialog dismisses at once and reports year 0 so the caller can
        // continue. An empty ComposeView is still returned because a view is expected here.
        return if (null == ngpConfig) {
            dismiss()
            listener?.onBirthYearValidated(0)
            ComposeView(requireContext())
        } else {
            val cl = PlayerGateClImpl()
            val viewModelFactory = PlayerGateViewModel.Factory(
                cl = cl,
                argument = arguments,
                config = ngpConfig,
                listener = listener
            )
            // The view model is scoped to this fragment, so the factory is used only when no
            // instance exists yet and the view model survives configuration changes.
            viewModel = ViewModelProvider(this, viewModelFactory)[PlayerGateViewModel::class.java]
            viewModel.startNavigationLevel(requireActivity())
            // Observing with viewLifecycleOwner stops event delivery once the view is destroyed.
            viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
                handleEvent(event)
            }
            ComposeView(requireContext()).apply {
                setContent {
                    PlayerGateContent(this@PlayerGateDialog, this)
                }
            }
        }
    }

    @Composable
    private fun PlayerGateContent(dialog: PlayerGateDialog, view: ComposeView) {
        val ngpPlayerGateConfig = PlayerGateConfigProvider.playerGateConfigProvider
            .getNgpPlayerGateConfig()

        // The config is read again on each composition. If it has become null since onCreateView,
        // the view model is told year 0.
        if (ngpPlayerGateConfig != null) {
            PlayerGateUi(
                model = dialog.viewModel,
                modifier = ModifierUtils.testTag(Modifier, "player_gate_dialog")
            )
        } else {
            viewModel.onBirthYearValidated(0)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reached through cancelling, such as back press, since outside touches are disabled;
        // dismiss() alone does not run this.
        listener?.onDialogCanceled()
    }

    private fun handleEvent(event: PlayerGateViewModel.Event) {
        // OnDismiss is the only event handled, and it closes the dialog.
        when (event) {
            is PlayerGateViewModel.Event.OnDismiss -> dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // No view model is created when the gate config is missing.
        if (::viewModel.isInitialized) {
            // Pairs with the startNavigationLevel call made in onCreateView.
            viewModel.endNavigationLevel(requireActivity())
        }
    }

    companion object {
        fun showIfConfigured(
            manager: FragmentManager?,
            location: PlayerGateLocation,
            appView: AppView? = AppView.parentalControlsModal,
            tag: String = "ParentalGateDialog",
            onDialogCancelled: () -> Unit = {},
            onBirthYearValidated: (Int) -> Unit
        ) {
            // Without a manager the dialog can't be shown, so the caller continues with year 0.
            if (manager == null) {
                onBirthYearValidated(0)
                return
            }

            val playerGateConfigProvider =
                PlayerGateConfigProvider.playerGateConfigProvider
            // A disabled location likewise reports year 0 and shows nothing.
            if (!playerGateConfigProvider.isLocationEnabled(location)) {
                onBirthYearValidated(0)
                return
            }

            // Any older dialog with the same tag is removed first so only one gate shows. The
            // state-loss variant does not throw after state has been saved.
            val fragment = manager.findFragmentByTag(tag)
            (fragment as? DialogFragment)?.let { existingDialog ->
                existingDialog.dismissAllowingStateLoss()
            }

            val dialogFragment = PlayerGateDialog()
            // This Bundle reaches the view model factory as its argument in onCreateView.
            dialogFragment.arguments = Bundle().apply {
                putSerializable("PlayerGateDialog_app_view", appView)
                putSerializable("PlayerGateDialog_player_gate_location", location)
            }
            // Adapts the two caller lambdas to the Listener interface that the dialog and view
            // model call.
            dialogFragment.setListener(object : PlayerGateViewModel.Listener {
                override fun onDialogCanceled() {
                    onDialogCancelled()
                }

                override fun onBirthYearValidated(birthYear: Int) {
                    onBirthYearValidated.invoke(birthYear)
                }
            })
            dialogFragment.show(manager, tag)
        }
    }
}
