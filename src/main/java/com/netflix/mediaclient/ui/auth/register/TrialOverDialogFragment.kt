/*
 * Presents a dialog with no title and one continue button, using a layout inflated in
 * onCreateView. The view model is taken from the host activity, so this dialog shares its state
 * with that activity. When the button is pressed, the dialog logs a navigation event, hands
 * control to the view model's trial-over handler and then closes itself. The binding is only
 * non-null between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding

class TrialOverDialogFragment : NetflixDialogFragment() {
    private var binding: TrialOverLayoutBinding? = null
    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default theme for this style, so only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrialOverLayoutBinding.bind(inflater.inflate(R.layout.trial_over_layout, container, false))
        // Color 0 is fully transparent, so only the layout's own drawing shows instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val activity = requireActivity()
        // The view model is scoped to the activity, not the fragment, so the same instance
        // outlives this dialog.
        viewModel = ViewModelProvider(activity, SdkAuthViewModelFactory(activity)).get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.continueButton.setOnClickListener {
            // The session is ended right after it starts, which records one navigate event rather
            // than a timed span.
            val sessionId = Logger.INSTANCE.startSession(
                Navigate(AppView.confirmButton, AppView.limitedAccessEnd, null, null)
            )
            Logger.INSTANCE.endSession(sessionId)
            viewModel.handleTrialOverContinue(requireContext())
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The transparent background is applied again on every resume.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view from being retained, so any later
        // binding!! access throws.
        binding = null
    }

    companion object {
        val TAG: String = "AccountFoundDialogFragment_TAG"
    }
}
