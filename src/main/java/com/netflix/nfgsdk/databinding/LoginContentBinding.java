/*
 * Gathers every view of the login form behind one object built by bind. This includes the back
 * button, country picker, the email and password fields with their holders, inline errors and
 * input layouts, the action buttons, the trial description and divider, the logo and the
 * disclaimer. bind looks up twenty required children in a fixed order and breaks out at the first
 * null, so the thrown message names exactly that ID. The guideline and trial group are fetched
 * without a check and may be null. The root ConstraintLayout fills both rootLayout and container.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginContentBinding {
  /**
   * When built by bind, this is the same object as container, because bind passes the root cast to
   * ConstraintLayout into both slots.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final NetflixImageView backButton;

  @NonNull
  public final CountryFlagPicker countryPicker;

  @NonNull
  public final LinearLayout emailHolder;

  @NonNull
  public final NetflixTextView emailInlineError;

  /**
   * May be null, because bind stores the guideline lookup without checking it.
   */
  public final Guideline guideline;

  /**
   * Looked up under the ID krakenLoginTrialSidebar and, like the guideline, stored even when the
   * lookup returns null.
   */
  public final Group trialGroup;

  @NonNull
  public final NetflixTextButton loginActionButton;

  @NonNull
  public final NetflixTextButton loginActionForgotPass;

  @NonNull
  public final NetflixTextButton loginActionHelp;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  /**
   * Private and identical to rootLayout when the object comes from bind.
   */
  @NonNull
  private ConstraintLayout container;

  @NonNull
  public final NetflixTextView loginTrialDescription;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any view type with this ID.
   */
  @NonNull
  public final View loginTrialDivider;

  @NonNull
  private ImageView logo;

  @NonNull
  public final LinearLayout passwordHolder;

  @NonNull
  public final NetflixTextView passwordInlineError;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  @NonNull
  public final NetflixTextButton recaptchaDisclaimerCta;

  @NonNull
  public final NetflixTextButton registerActionButton;

  @NonNull
  public final NetflixTextButton showPassword;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * The parameters follow the field order, so a caller must supply the root twice: once as
   * rootLayout and again as container. Many neighbouring parameters share a type, such as the
   * three login action buttons, so a swap would compile without error.
   */
  private LoginContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NetflixImageView backButton,
      @NonNull CountryFlagPicker countryPicker, @NonNull LinearLayout emailHolder,
      @NonNull NetflixTextView emailInlineError, Guideline guideline,
      Group trialGroup, @NonNull NetflixTextButton loginActionButton,
      @NonNull NetflixTextButton loginActionForgotPass, @NonNull NetflixTextButton loginActionHelp,
      @NonNull TextInputEditText loginEmail, @NonNull TextInputEditText loginPassword,
      @NonNull ConstraintLayout container,
      @NonNull NetflixTextView loginTrialDescription, @NonNull View loginTrialDivider,
      @NonNull ImageView logo, @NonNull LinearLayout passwordHolder,
      @NonNull NetflixTextView passwordInlineError,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton recaptchaDisclaimerCta,
      @NonNull NetflixTextButton registerActionButton, @NonNull NetflixTextButton showPassword,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.guideline = guideline;
    this.trialGroup = trialGroup;
    this.loginActionButton = loginActionButton;
    this.loginActionForgotPass = loginActionForgotPass;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.container = container;
    this.loginTrialDescription = loginTrialDescription;
    this.loginTrialDivider = loginTrialDivider;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
    this.registerActionButton = registerActionButton;
    this.showPassword = showPassword;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @NonNull
  public static LoginContentBinding bind(@NonNull View rootView) {
    // Each required lookup assigns its ID here before the null check, so after any break id names
    // the first missing view.
    int id;
    missingId:
    {
      NetflixImageView backButton = (NetflixImageView) ViewLookup.findChildViewById(rootView, id = R.id.back_button);
      if (backButton == null) {
        break missingId;
      }
      CountryFlagPicker countryPicker = (CountryFlagPicker) ViewLookup.findChildViewById(rootView, id = R.id.country_picker);
      if (countryPicker == null) {
        break missingId;
      }
      LinearLayout emailHolder = (LinearLayout) ViewLookup.findChildViewById(rootView, id = R.id.email_holder);
      if (emailHolder == null) {
        break missingId;
      }
      NetflixTextView emailInlineError = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.email_inline_error);
      if (emailInlineError == null) {
        break missingId;
      }
      // The guideline and trial group are optional in this layout.
      Guideline guideline = (Guideline) ViewLookup.findChildViewById(rootView, R.id.guideline);
      // A null result passes the Group cast unchanged; a view of another type under this ID would
      // throw ClassCastException.
      Group trialGroup = (Group) ViewLookup.findChildViewById(rootView, R.id.krakenLoginTrialSidebar);
      NetflixTextButton loginActionButton = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.login_action_btn);
      if (loginActionButton == null) {
        break missingId;
      }
      NetflixTextButton loginActionForgotPass = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.login_action_forgot_pass);
      if (loginActionForgotPass == null) {
        break missingId;
      }
      NetflixTextButton loginActionHelp = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.login_action_help);
      if (loginActionHelp == null) {
        break missingId;
      }
      TextInputEditText loginEmail = (TextInputEditText) ViewLookup.findChildViewById(rootView, id = R.id.login_email);
      if (loginEmail == null) {
        break missingId;
      }
      TextInputEditText loginPassword = (TextInputEditText) ViewLookup.findChildViewById(rootView, id = R.id.login_password);
      if (loginPassword == null) {
        break missingId;
      }
      // The root cast sits between the lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only after the first nine required views were found, and a
      // missing view among those nine is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;
      NetflixTextView loginTrialDescription = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.login_trial_description);
      if (loginTrialDescription == null) {
        break missingId;
      }
      // Assigned without a cast, so only the null check limits what this lookup may return.
      View loginTrialDivider = ViewLookup.findChildViewById(rootView, id = R.id.login_trial_divider);
      if (loginTrialDivider == null) {
        break missingId;
      }
      ImageView logo = (ImageView) ViewLookup.findChildViewById(rootView, id = R.id.logo);
      if (logo == null) {
        break missingId;
      }
      LinearLayout passwordHolder = (LinearLayout) ViewLookup.findChildViewById(rootView, id = R.id.password_holder);
      if (passwordHolder == null) {
        break missingId;
      }
      NetflixTextView passwordInlineError = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.password_inline_error);
      if (passwordInlineError == null) {
        break missingId;
      }
      TextInputLayout passwordTextInputLayout = (TextInputLayout) ViewLookup.findChildViewById(rootView, id = R.id.password_text_input_layout);
      if (passwordTextInputLayout == null) {
        break missingId;
      }
      RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer) ViewLookup.findChildViewById(rootView, id = R.id.recaptcha_disclaimer);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }
      NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.recaptcha_disclaimer_cta);
      if (recaptchaDisclaimerCta == null) {
        break missingId;
      }
      NetflixTextButton registerActionButton = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.register_action_btn);
      if (registerActionButton == null) {
        break missingId;
      }
      NetflixTextButton showPassword = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.show_password);
      if (showPassword == null) {
        break missingId;
      }
      TextInputLayout usernameTextInputLayout = (TextInputLayout) ViewLookup.findChildViewById(rootView, id = R.id.username_text_input_layout);
      if (usernameTextInputLayout == null) {
        break missingId;
      }
      // container is passed both as the first argument and as the thirteenth. The argument order
      // must track the constructor exactly, since the types alone do not catch a swap between the
      // two edit texts or between most of the buttons.
      return new LoginContentBinding(container, backButton, countryPicker,
          emailHolder, emailInlineError, guideline, trialGroup, loginActionButton, loginActionForgotPass,
          loginActionHelp, loginEmail, loginPassword, container, loginTrialDescription, loginTrialDivider, logo,
          passwordHolder, passwordInlineError, passwordTextInputLayout, recaptchaDisclaimer,
          recaptchaDisclaimerCta, registerActionButton, showPassword, usernameTextInputLayout);
    }
    // For example, if the email field is found but the password field is not, id last holds
    // login_password and that resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
