/*
 * Binds the PIN dialog's progress spinner, forgot-PIN text, error icon, input field and message.
 * bind looks up the five required children in order and throws with the resource name of the first
 * missing one. It builds the binding only when all are present. The getters at the end return some
 * of these same views under the names the dialog uses.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final NetflixTextView forgotPin;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final EditText pinInput;

  @NonNull
  public final NetflixTextView message;

  /**
   * The arguments must follow this order; forgotPin and message share a type, so swapping them
   * would compile.
   */
  private PinDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressSpinner,
      @NonNull NetflixTextView forgotPin, @NonNull ImageView errorIcon, @NonNull EditText pinInput,
      @NonNull NetflixTextView message) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.forgotPin = forgotPin;
    this.errorIcon = errorIcon;
    this.pinInput = pinInput;
    this.message = message;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id before its null check, so a failure reports the ID of the view that was
    // missing.
    int id;
    missingId:
    {
      ProgressBar progressSpinner = (ProgressBar) ViewLookup.findChildViewById(rootView, id = R.id.dialog_pin_progress_spinner);
      if (progressSpinner == null) {
        break missingId;
      }
      NetflixTextView forgotPin = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.pin_forgot);
      if (forgotPin == null) {
        break missingId;
      }
      ImageView errorIcon = (ImageView) ViewLookup.findChildViewById(rootView, id = R.id.pin_ic_input_error);
      if (errorIcon == null) {
        break missingId;
      }
      EditText pinInput = (EditText) ViewLookup.findChildViewById(rootView, id = R.id.pin_input);
      if (pinInput == null) {
        break missingId;
      }
      NetflixTextView message = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.pin_message);
      // The last check is inverted: success returns here, and failure falls out of the block to
      // the throw below without a break.
      if (message != null) {
        return new PinDialogBinding((ConstraintLayout) rootView, progressSpinner, forgotPin,
            errorIcon, pinInput, message);
      }
    }
    // For example, if everything up to the input is found but the message is not, id holds
    // pin_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the PIN dialog reads these views by.
  @NonNull
  public ProgressBar getProgressBar() {
    // Returns the same object as the public progressSpinner field, so both names control one view.
    return progressSpinner;
  }

  @NonNull
  public NetflixTextView getHelpLink() {
    // The help link is the forgotPin view, so changes here show up on that public field too.
    return forgotPin;
  }

  @NonNull
  public NetflixTextView getErrorText() {
    // Returns the message view, not errorIcon; the icon is reached only through its public field.
    return message;
  }
}
