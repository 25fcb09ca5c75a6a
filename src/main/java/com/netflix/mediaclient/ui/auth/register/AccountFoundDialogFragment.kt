package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event.ShowServerErrorWithChoice
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AccountFoundBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import kotlin.LazyThreadSafetyMode

/**
 * Dialog shown when an existing account is found during sign-up. Its text and the behaviour of its
 * primary and secondary buttons come from either a ShowServerErrorWithChoice argument or the view
 * model's returning-account data.
 */
internal class AccountFoundDialogFragment : NetflixDialogFragment() {

    /**
     * This is set only when the dialog is built from a ShowServerErrorWithChoice argument.
     * Otherwise it stays null, and the secondary button then does nothing.
     */
    private var secondaryCallback: (() -> Boolean)? = null
    private lateinit var viewModel: SdkAuthViewModel
    private var binding: AccountFoundBinding? = null
    /**
     * This is assigned only inside buildUiModel, so uiModel must be evaluated before the primary
     * button can be clicked. onViewCreated reads uiModel while binding the views, which meets this
     * requirement.
     */
    private lateinit var primaryCallback: () -> Boolean

    /**
     * This is built on first access, from the main thread only. The fallback path reads viewModel,
     * so it must not be touched before onCreateView assigns viewModel.
     */
    private val uiModel: UiModel by lazy(LazyThreadSafetyMode.NONE) {
        buildUiModel(this)
    }

    /**
     * @property title title string
     * @property description html string
     * @property primaryAction text action for primary button
     * @property secondaryAction text action for secondary button
     */
    private data class UiModel(
        val title: String?,
        val description: String?,
        val primaryAction: String?,
        val secondaryAction: String?,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This navigation is started here and ended in onDestroyView, which keeps the two calls
        // paired with the view's lifetime.
        QoeApi.instance?.navigationEvents?.startNavigation(
            activity as NetflixActivity,
            AppView.returningAccount,
        )
        binding = AccountFoundBinding.bind(inflater.inflate(R.layout.account_found_layout, container, false))
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame. onResume applies it again.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The view model is scoped to the activity, so the dialog shares its state and sign-out
        // handling with the host activity.
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory(requireActivity())).get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            primaryButton.setOnClickListener {
                // Each callback returns whether the dialog should close after its action runs.
                primaryCallback().also { closeFragment ->
                    if (closeFragment) dismiss()
                }
            }
            secondaryButton.setOnClickListener {
                (secondaryCallback?.invoke() == true).also { closeFragment ->
                    if (closeFragment) dismiss()
                }
            }
            signOutButton.setOnClickListener(::onSignOutClick)
            title.text = uiModel.title
            // The description is treated as HTML markup and rendered with compact spacing.
            description.text = uiModel.description?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
            // The layout's default label is kept when the model provides no primary text.
            uiModel.primaryAction?.let { primaryButton.text = it }
            secondaryButton.apply {
                text = uiModel.secondaryAction
                // The secondary button is hidden when there is no secondary action. This is always
                // the case in the returning-account path, which passes null.
                visibility = if (uiModel.secondaryAction != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means the fragment keeps no references to views that have
        // been destroyed.
        binding = null
        QoeApi.instance?.navigationEvents?.endNavigation(
            activity as NetflixActivity,
            AppView.returningAccount,
        )
    }

    private fun onSignOutClick(view: View) {
        viewModel.handleSignOut()
    }

    companion object {

        const val TAG = "AccountFoundDialogFragment_TAG"

        /**
         * The event may be null. In that case the stored argument is null, and buildUiModel falls
         * back to the returning-account data.
         */
        fun newInstance(event: ShowServerErrorWithChoice?) = AccountFoundDialogFragment().apply {
            val args = Bundle().apply {
                putParcelable("fragment:key:model", event)
            }
            arguments = args
        }

        /**
         * This chooses between two sources and wires primaryCallback to match. Note that the
         * event's secondaryAction labels the primary button and its dismissAction labels the
         * secondary button.
         */
        private fun buildUiModel(fragment: AccountFoundDialogFragment): UiModel =
            fragment.arguments?.getParcelable<ShowServerErrorWithChoice>("fragment:key:model")?.let {
                fragment.primaryCallback = { launchLoginWithChoice(fragment, it) }
                fragment.secondaryCallback = { alwaysTrue() }
                UiModel(
                    title = it.title,
                    description = it.message,
                    primaryAction = it.secondaryAction,
                    secondaryAction = it.dismissAction,
                )
            } ?: fragment.viewModel.getReturningAccount().let {
                fragment.primaryCallback = { confirmAccountFound(fragment) }
                UiModel(
                    title = it?.header?.textField?.text,
                    description = it?.message?.content?.value,
                    primaryAction = it?.details?.button?.field?.text,
                    secondaryAction = null,
                )
            }

        /**
         * This opens login with the event's credentials. Pressing back from login dismisses it,
         * and returning true closes this dialog.
         */
        private fun launchLoginWithChoice(
            fragment: AccountFoundDialogFragment,
            choice: ShowServerErrorWithChoice,
        ): Boolean {
            (fragment.requireActivity() as SdkAuthActivity).launchLoginScreen(
                choice.emailToPass,
                choice.pwdToPass,
                loginBackPressFlow = LoginBackPressFlow.BACK_TO_DISMISS,
            )
            return true
        }

        private fun confirmAccountFound(fragment: AccountFoundDialogFragment): Boolean {
            // This records a single Navigate action by starting a session and ending it straight
            // away.
            val sessionId = Logger.startSession(
                Navigate(
                    AppView.continueButton,
                    AppView.returningAccount,
                    null,
                    null,
                ),
            )
            Logger.endSession(sessionId)
            (fragment.viewModel.getFlowKey())?.let {
                fragment.viewModel.handleConfirmAccountFound(it)
            }
            return true
        }

        /**
         * This is used as the secondary callback so that pressing the button simply dismisses the
         * dialog.
         */
        private fun alwaysTrue(): Boolean = true
    }
}
