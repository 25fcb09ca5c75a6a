/*
 * Shows a dialog where the user confirms a free trial, filled from the order-confirm data held by
 * the activity-scoped auth view model. onViewCreated fills the title, body, legal text, terms list
 * and button labels, then builds one checkbox per consent. Each checkbox writes into checkedStates
 * and calls refreshState, which decides whether the accept button is enabled. Accepting sends
 * every recorded consent state with the flow key and closes the dialog. Screen metrics begin in
 * onCreateView and end in onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConfirmTrialBinding
import com.netflix.nfgsdk.databinding.ConsentItemBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.PrimaryConsent as ConsentItem
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields.Consent1 as TrialItem
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields as TrialItemData
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance as ConsentInput
import com.netflix.nfgsdk.internal.qoe.api.MetricsSource
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetric

/**
 * Dialog to accept the free trial details
 */
internal class ConfirmTrialDialogFragment : NetflixDialogFragment() {

    /**
     * Fetched with the activity as owner, so this dialog shares the view model instance with
     * anything else in the same activity.
     */
    private lateinit var viewModel: SdkAuthViewModel
    /**
     * Exists only between onCreateView and onDestroyView; the many non-null assertions depend on
     * that window.
     */
    private var binding: ConfirmTrialBinding? = null
    /**
     * Consent id to checked flag; every entry becomes one acceptance on submit, and a repeated id
     * keeps only its last value.
     */
    private val checkedStates = mutableMapOf<String, Boolean>()
    private var primaryConsent: ConsentItem? = null
    /**
     * The consents that must all be checked before accepting: the enabled extra consents, or one
     * item built from the primary consent.
     */
    private var trialItems: List<TrialItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        MetricsSource.getInstance()?.navigationMetric?.let { nfMetric ->
            NavigationMetric.logScreen(nfMetric, activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
        // Ends any session whose id the holder carries, then clears it so a later view creation
        // cannot end it a second time.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null

        val view = inflater.inflate(R.layout.confirm_trial_layout, container, false)
        binding = ConfirmTrialBinding.bind(view)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The same background is set again in onResume.
        viewModel = ViewModelProvider(requireActivity(), SdkAuthViewModelFactory(requireActivity())).get(SdkAuthViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderConfirm = viewModel.getOrderConfirm()

        setWidthPercent(90, WIDTH_DP)

        binding!!.acceptButton.setOnClickListener {
            viewModel.getFlowKey()?.let { flowKey ->
                val nextButtonSessionId = Logger
                        .startSession(Navigate(AppView.acceptButton, AppView.agreeTrialTermsOfUse, null, null))
                Logger.endSession(nextButtonSessionId)
                // Without a flow key nothing is sent, but the dialog is still dismissed below.
                viewModel.handleConfirmTrial(
                        flowKey,
                        NGPSignupAccountConfirmInputFields(
                                Optional.presentIfNotNull(checkedStates.map { ConsentInput(it.key, it.value) })
                        )
                )
            }
            dismiss()
        }

        val title = orderConfirm?.metricsHolder()?.stringField()?.value()
        // A blank title hides the view, while the body, legal and button texts below are hidden
        // only when null, so an empty string still shows.
        if (title.isNullOrBlank()) {
            binding!!.titleText.visibility = View.GONE
        } else {
            binding!!.titleText.setText(title)
            binding!!.titleText.visibility = View.VISIBLE
        }

        val bodyContent = orderConfirm?.metricItem()?.textField()?.text()
        binding!!.bodyText.visibility = if (bodyContent == null) View.GONE else View.VISIBLE
        orderConfirm?.metricItem()?.textField()?.text()?.let { binding!!.bodyText.setText(Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)) }

        val legalContent = orderConfirm?.statusHolder()?.stringField()?.value()
        binding!!.legalText.visibility = if (legalContent == null) View.GONE else View.VISIBLE
        orderConfirm?.statusHolder()?.stringField()?.value()?.let { binding!!.legalText.setText(it) }

        val termsContent = orderConfirm?.validHolder()?.validDetail()?.stringField()?.value()
        // With no terms label the accept button is hidden entirely.
        binding!!.acceptButton.visibility = if (termsContent == null) View.GONE else View.VISIBLE
        orderConfirm?.validHolder()?.validDetail()?.stringField()?.value()?.let { binding!!.acceptButton.setText(it) }

        binding!!.termsText.visibility = if (orderConfirm?.itemHolders()?.isNotEmpty() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Names are joined in order, so items "A" and "B" give "A" followed by the list separator
        // and then "B".
        orderConfirm?.itemHolders()?.map { it.trialItem().name() }?.joinToString(separator = StringUtils.LIST_SEPARATOR)
            ?.let { trialItemText ->
                binding!!.termsText.visibility = View.VISIBLE
                binding!!.termsText.setText(trialItemText)
            }

        binding!!.privacyButton.setOnClickListener {
            viewModel.handlePrivacy(orderConfirm?.privacyId())
        }

        binding!!.termsButton.setOnClickListener {
            viewModel.handleTerms(orderConfirm?.termsId())
        }

        binding!!.signOutButton.setOnClickListener {
            viewModel.handleSignOut()
        }

        // Primary consent
        // Logic:
        // 1. Get the primary consent data
        // 2. If available, create a view and add it to the container
        // 3. Add the primary consent to the checkedStates map
        // 4. If the trialItems list is empty, emit a single trial item based on the primary consent

        orderConfirm?.consentItem()?.let { primaryConsent ->
            this.primaryConsent = primaryConsent
            // Inflated without a parent because it is attached to the consent container below.
            val consentBinding = PrimaryConsentBinding.bind(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            val consentView = consentBinding.root

            consentBinding.checkBox.isChecked = primaryConsent.data().checked()
            // The id in the tag lets the change listener find its own key in checkedStates.
            consentBinding.checkBox.tag = primaryConsent.data().id()
            consentBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkedStates[buttonView.tag as String] = isChecked
                refreshState()
            }
            // Recording the starting state means an untouched box is still submitted with its
            // initial value.
            checkedStates[primaryConsent.data().id()] = primaryConsent.data().checked()
            consentBinding.description.text = primaryConsent.data().detail()?.stringField()?.value()

            binding!!.consentContainer.addView(consentView)

            // If the trialItems list is empty, we should emit a single trial item based on the primary consent
            if (orderConfirm?.trialItems()?.isEmpty() == true) {
                // Only runs when trialItems() is non-null and empty; the built item copies the
                // primary consent's id and checked flag, so refreshState then requires the primary
                // box to be checked even if it is not enabled.
                trialItems = listOf(
                    TrialItem(
                        "",
                        TrialItemData(
                            primaryConsent.data().id(),
                            primaryConsent.data().enabled(),
                            primaryConsent.data().detail(),
                            primaryConsent.data().checked()
                        )
                    )
                )
            }

            // Manage button states
            refreshState()
        }

        // Extra property consents
        orderConfirm?.trialItems()?.let { trialItems ->
            if (trialItems.isNotEmpty()) {
                // Only enabled items gate the button, yet the loop below builds a checkbox and a
                // state entry for every item, so a disabled consent is shown and submitted without
                // blocking acceptance.
                this.trialItems = trialItems.filter { it.data().enabled() }

                trialItems.forEach {
                    // Inflated without a parent; addView attaches it.
                    val extraBinding = ConsentItemBinding.inflate(layoutInflater)
                    val consentView = extraBinding.root
                    extraBinding.checkBox.isChecked = it.data().checked()
                    extraBinding.checkBox.tag = it.data().id()
                    extraBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        checkedStates[buttonView.tag as String] = isChecked
                        refreshState()
                    }
                    checkedStates[it.data().id()] = it.data().checked()
                    val detail = it.data().detail()
                    val text: String? = detail?.stringField()?.value()
                    extraBinding.label.text = text

                    binding!!.consentContainer.addView(consentView)
                }

                // Manage button states
                refreshState()
            }
        }
    }

    /**
     * At this point the primary block may already have run refreshState with trialItems still
     * null; this second call applies the full rules once all views exist.
     */
    private fun refreshState() {
        // If the primary consent is checked, check every consent
        primaryConsent?.let {
            // Rules run in order: cascade from the primary consent, then the required items, then
            // the primary consent itself; the first failing rule disables the button and returns.
            if (checkedStates.contains(it.data().id()) && checkedStates[it.data().id()] == true) {
                val container = binding!!.consentContainer
                for (child in container.children) {
                    try {
                        // Checking a box that was unchecked fires its listener, which calls
                        // refreshState again; these nested calls stop once every box is already
                        // checked, because an unchanged box fires no listener.
                        ConsentItemBinding.bind(child).checkBox.isChecked = true
                    } catch (_: Exception) {
                        // Views that are not consent items are skipped
                    }
                }
                // Also marks keys whose views were not rebound, so the submitted map is all true.
                for (key in checkedStates.keys) {
                    checkedStates[key] = true
                }
            }
        }

        // If we have trial items and they aren't all checked, then disable the button
        trialItems?.let {
            // The contains check keeps the non-null assertion from failing; for items a and b with
            // states a true, b false, the button is disabled.
            if (it.isNotEmpty() && !it.all { tPI -> checkedStates.contains(tPI.data().id()) && checkedStates[tPI.data().id()]!! }) {
                binding!!.acceptButton.isEnabled = false
                return
            }
        }

        // If we have an enabled primary consent that is not checked, then disable the button.
        primaryConsent?.let {
            // A primary consent that is not enabled is skipped here, although it can still block
            // through the item built from it.
            if (it.data().enabled() && !checkedStates[it.data().id()]!!) {
                binding!!.acceptButton.isEnabled = false
                return
            }
        }

        // Reached when no rule failed, including when there is neither a primary consent nor any
        // trial items.
        binding!!.acceptButton.isEnabled = true
    }


    override fun onResume() {
        super.onResume()
        // Set again on resume, as well as in onCreateView.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is no longer referenced.
        binding = null
        MetricsSource.getInstance()?.navigationMetric?.let { nfMetric ->
            nfMetric.endScreen(
                activity as NetflixActivity,
                AppView.agreeTrialTermsOfUse
            )
        }
    }

    companion object {
        /**
         * Passed to setWidthPercent together with 90.
         */
        private const val WIDTH_DP = 740
        const val TAG = "ConfirmTrialDialogFragment_TAG"
        /**
         * Returns the same constant as TAG.
         */
        fun getTAG() = TAG
    }
}
