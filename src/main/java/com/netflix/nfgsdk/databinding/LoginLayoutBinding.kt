/*
 * Binds the login dialog: bind casts the root to FrameLayout, binds the login_content child with
 * LoginContentBinding.bind, and looks up the progress container and sign-in label under the root.
 * LoginContent copies the form's views into its own properties once, at construction.
 */
package com.netflix.nfgsdk.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.netflix.nfgsdk.R

/**
 * The login dialog's layout (R.layout.login_layout): the login form ([LoginContentBinding], under
 * the names the dialog reads its views by) and the progress shown while signing in.
 */
class LoginLayoutBinding private constructor(
    val root: FrameLayout,
    val loginContent: LoginContent,
    val progressContainer: View,
    val signInLabel: TextView,
) {
    /**
     * Some names differ from the form's: emailIcon and passwordIcon are the text input layouts,
     * createAccountButton is the recaptcha disclaimer CTA, and signUpContainer is the trial
     * divider. signUpGroup and guideline may be null, because LoginContentBinding does not require
     * them.
     */
    class LoginContent(form: LoginContentBinding) {
        val backButton = form.backButton
        val emailInput = form.loginEmail
        val passwordInput = form.loginPassword
        val emailContainer = form.emailHolder
        val passwordContainer = form.passwordHolder
        val emailIcon = form.usernameTextInputLayout
        val passwordIcon = form.passwordTextInputLayout
        val forgotPasswordButton = form.loginActionForgotPass
        val showPasswordButton = form.showPassword
        val emailError = form.emailInlineError
        val passwordError = form.passwordInlineError
        val recaptchaDisclaimer = form.recaptchaDisclaimer
        val createAccountButton = form.recaptchaDisclaimerCta
        val countryFlagPicker = form.countryPicker
        val signInButton = form.loginActionButton
        val needHelpButton = form.loginActionHelp
        val signUpContainer = form.loginTrialDivider
        val signUpText = form.loginTrialDescription
        val getStartedButton = form.registerActionButton
        val signUpGroup = form.trialGroup
        val guideline = form.guideline
    }

    companion object {
        /**
         * The cast is the first argument evaluated, so a root that is not a FrameLayout fails
         * before any view is looked up.
         */
        @JvmStatic
        fun bind(rootView: View): LoginLayoutBinding = LoginLayoutBinding(
            rootView as FrameLayout,
            LoginContent(LoginContentBinding.bind(rootView.findViewById(R.id.login_content))),
            rootView.findViewById(R.id.progress_container),
            rootView.findViewById(R.id.sign_in_label),
        )
    }
}
