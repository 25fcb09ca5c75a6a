/*
 * Wraps a layout whose root is itself the only text view. bind casts the root and stores it in
 * both fields without any child lookup.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class TextViewBinding {
  @NonNull
  private final NetflixTextView rootView;

  @NonNull
  public final NetflixTextView textView;

  private TextViewBinding(@NonNull NetflixTextView rootView, @NonNull NetflixTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is "rootView", before the cast
    // below could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    NetflixTextView textView = (NetflixTextView) rootView;
    // The cast throws ClassCastException for any other view type, and rootView and textView end up
    // as one object.
    return new TextViewBinding(textView, textView);
  }
}
