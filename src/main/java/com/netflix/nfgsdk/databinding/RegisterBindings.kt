/*
 * Wraps other layout bindings, or plain ID lookups, in classes whose properties carry the names
 * the dialogs use. RegisterLayoutBinding, ConfirmTrialBinding and the two consent-row classes
 * delegate to LoginFormBinding, ConsentBinding and ConsentViewBinding and copy their views at
 * construction. AccountFoundBinding and TrialOverLayoutBinding instead call findViewById on the
 * root for each property during construction. Every class has a private constructor reached
 * through a @JvmStatic companion bind, so Java callers use it as a static method.
 */
package com.netflix.nfgsdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

// The register, confirm-trial, account-found and trial-over dialogs' layouts, under the names the
// dialogs read their views by. The register form is LoginFormBinding's layout (its consents,
// header, footer and privacy link), the confirm-trial screen ConsentBinding's, a consent row
// ConsentViewBinding's.

/** R.layout.register_layout: the register form and the progress shown while submitting. */
class RegisterLayoutBinding private constructor(
    val root: View,
    val form: RegisterForm,
    val loadingContainer: View,
    val progressText: TextView,
) {
    /**
     * Properties are read from the LoginFormBinding once, when the form is constructed, and the
     * LoginFormBinding itself is not kept.
     */
    class RegisterForm(binding: LoginFormBinding) {
        val root = binding.rootView
        val backButton = binding.backButton
        val consentContainer = binding.consents
        val countryFlagPicker = binding.countryPicker
        val emailContainer = binding.emailHolder
        val emailError = binding.emailInlineError
        val emailInput = binding.loginEmail
        val emailInputLayout = binding.usernameTextInputLayout
        val helpButton = binding.loginActionHelp
        val linkButton = binding.privacy
        val notes = binding.footer
        val passwordContainer = binding.passwordHolder
        val passwordError = binding.passwordInlineError
        val passwordInput = binding.loginPassword
        val passwordInputLayout = binding.passwordTextInputLayout
        val passwordToggle = binding.showPassword
        val submitButton = binding.loginActionButton
        val subtitle = binding.subHeader
        val title = binding.header
    }

    companion object {
        /**
         * The form is bound from the register_form child rather than from the root, while the
         * loading container and progress text are looked up under the root itself.
         */
        @JvmStatic
        fun bind(rootView: View): RegisterLayoutBinding = RegisterLayoutBinding(
            rootView,
            RegisterForm(LoginFormBinding.bind(rootView.findViewById(R.id.register_form))),
            rootView.findViewById(R.id.loading_container),
            rootView.findViewById(R.id.progress_text),
        )
    }
}

/** R.layout.confirm_trial_layout (ConsentBinding's views). */
class ConfirmTrialBinding private constructor(binding: ConsentBinding) {
    /**
     * ConsentBinding.bind receives the root itself, so the confirm-trial layout is read as
     * ConsentBinding's layout. As in RegisterForm, the wrapped binding is not kept after its views
     * are copied.
     */
    val root: View = binding.root
    val acceptButton: NetflixTextButton = binding.primaryButton
    val titleText: NetflixTextView = binding.header
    val bodyText: NetflixTextView = binding.subHeader
    val legalText: NetflixTextView = binding.footer
    val termsText: NetflixTextView = binding.agree
    val privacyButton: NetflixTextButton = binding.privacy
    val termsButton: NetflixTextButton = binding.terms
    val signOutButton: NetflixTextButton = binding.signOut
    /**
     * With no declared type, consentContainer takes the type of ConsentBinding's consents
     * property.
     */
    val consentContainer = binding.consents

    companion object {
        @JvmStatic
        fun bind(rootView: View): ConfirmTrialBinding = ConfirmTrialBinding(ConsentBinding.bind(rootView))
    }
}

/** A consent row (R.layout.consent_view): its checkbox and text. */
class ConsentItemBinding private constructor(binding: ConsentViewBinding) {
    val root: View = binding.root
    /**
     * checkbox and checkBox are two names for the same consentCheckbox view.
     */
    val checkbox = binding.consentCheckbox
    val checkBox = binding.consentCheckbox
    val label: NetflixTextView = binding.consentText

    companion object {
        /**
         * inflate builds a new row from the inflater through ConsentViewBinding.inflate, whereas
         * bind wraps a row view that already exists.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ConsentItemBinding = ConsentItemBinding(ConsentViewBinding.inflate(inflater))

        @JvmStatic
        fun bind(rootView: View): ConsentItemBinding = ConsentItemBinding(ConsentViewBinding.bind(rootView))
    }
}

/** The primary consent row (R.layout.primary_consent_view, a consent row's views). */
class PrimaryConsentBinding private constructor(binding: ConsentViewBinding) {
    /**
     * The primary row is read through ConsentViewBinding.bind, so it is found with the same view
     * IDs as an ordinary consent row.
     */
    val root: View = binding.root
    val checkBox = binding.consentCheckbox
    val description: NetflixTextView = binding.consentText

    companion object {
        @JvmStatic
        fun bind(rootView: View): PrimaryConsentBinding = PrimaryConsentBinding(ConsentViewBinding.bind(rootView))
    }
}

/** R.layout.account_found_layout. */
class AccountFoundBinding private constructor(val root: View) {
    /**
     * These lookups run once, in declaration order, while the object is constructed, and each one
     * searches the tree under root by ID.
     */
    val title: NetflixTextView = root.findViewById(R.id.account_found_title)
    val description: NetflixTextView = root.findViewById(R.id.account_found_description)
    val primaryButton: NetflixTextButton = root.findViewById(R.id.account_found_primary_button)
    val secondaryButton: NetflixTextButton = root.findViewById(R.id.account_found_secondary_button)
    val signOutButton: NetflixTextButton = root.findViewById(R.id.account_found_sign_out)

    companion object {
        @JvmStatic
        fun bind(rootView: View): AccountFoundBinding = AccountFoundBinding(rootView)
    }
}

/** R.layout.trial_over_layout. */
class TrialOverLayoutBinding private constructor(val root: View) {
    /**
     * Only the continue button is exposed from this layout.
     */
    val continueButton: NetflixTextButton = root.findViewById(R.id.trial_over_continue)

    companion object {
        @JvmStatic
        fun bind(rootView: View): TrialOverLayoutBinding = TrialOverLayoutBinding(rootView)
    }
}
