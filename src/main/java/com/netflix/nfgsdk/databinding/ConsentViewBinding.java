/*
 * Keeps typed references to the consent layout's root, checkbox and text, so callers look them up
 * only once. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by ID and treats a null result as missing. It returns a binding when both views are found
 * and otherwise throws, naming the first ID that was missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox consentCheckbox;

  @NonNull
  public final NetflixTextView consentText;

  private ConsentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox consentCheckbox, @NonNull NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentText = consentText;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the new root unattached, so the caller must
    // add getRoot() to its own hierarchy.
    return bind(inflater.inflate(R.layout.consent_view, null, false));
  }

  @NonNull
  public static ConsentViewBinding bind(@NonNull View rootView) {
    // Each required lookup assigns its ID here first, so after a break id names the missing view.
    // For example, if the checkbox is found but the text is not, id holds consent_text.
    int id;
    missingId:
    {
      MaterialCheckBox consentCheckbox = (MaterialCheckBox) ViewLookup.findChildViewById(rootView, id = R.id.consent_checkbox);
      if (consentCheckbox == null) {
        break missingId;
      }
      NetflixTextView consentText = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.consent_text);
      if (consentText != null) {
        // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
        return new ConsentViewBinding((ConstraintLayout) rootView, consentCheckbox, consentText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
