/*
 * Binds an already inflated consent screen to its views. bind looks up each required child of the
 * given root by id in a fixed order and throws, naming the first one that is absent; otherwise it
 * hands every found view to the private constructor. The root must itself be a NestedScrollView,
 * because it is cast and stored both as the root and as the scroll view. Callers then reach the
 * views through the public fields and getRoot.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Instances are created only through bind, so every field comes from one view tree that passed all
 * the null checks.
 */
public final class ConsentBinding {
  @NonNull 
  private final NestedScrollView root;

  @NonNull 
  public final NetflixTextView agree;

  @NonNull 
  private NestedScrollView scrollView;

  @NonNull 
  public final LinearLayout consents;

  @NonNull 
  private ConstraintLayout content;

  @NonNull 
  public final NetflixTextView footer;

  @NonNull 
  public final NetflixTextView header;

  @NonNull 
  private ImageView logo;

  @NonNull 
  public final NetflixTextButton primaryButton;

  @NonNull 
  public final NetflixTextButton privacy;

  @NonNull 
  public final NetflixTextButton signOut;

  @NonNull 
  public final NetflixTextView subHeader;

  @NonNull 
  public final NetflixTextButton terms;

  @NonNull 
  private Space topSpacer;

  /**
   * Every argument has already been null-checked by bind. When built from bind, rootView and
   * scrollView are the same object.
   */
  private ConsentBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView agree,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout consents,
      @NonNull ConstraintLayout content, @NonNull NetflixTextView footer,
      @NonNull NetflixTextView header, @NonNull ImageView logo,
      @NonNull NetflixTextButton primaryButton, @NonNull NetflixTextButton privacy,
      @NonNull NetflixTextButton signOut, @NonNull NetflixTextView subHeader,
      @NonNull NetflixTextButton terms, @NonNull Space topSpacer) {
    this.root = rootView;
    this.agree = agree;
    this.scrollView = scrollView;
    this.consents = consents;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.privacy = privacy;
    this.signOut = signOut;
    this.subHeader = subHeader;
    this.terms = terms;
    this.topSpacer = topSpacer;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return root;
  }

  /**
   * Because lookups run in a fixed order, the exception names the first absent view in that order:
   * with both footer and terms missing, it reports footer. A child found under an id but of
   * another type fails its cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agree;
      NetflixTextView agree = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // The root doubles as the scroll view. If the layout's root is another type, this cast
      // throws ClassCastException before the remaining children are looked up.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.consents;
      LinearLayout consents = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.signOut;
      NetflixTextButton signOut = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.terms;
      NetflixTextButton terms = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = (Space) ViewFinder.findChildView(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // This cast repeats the one above for scrollView, so it cannot fail at this point.
      return new ConsentBinding((NestedScrollView) rootView, agree, scrollView, consents, content,
          footer, header, logo, primaryButton, privacy, signOut, subHeader, terms, topSpacer);
    }
    // This line is reached only through a break, so id holds the lookup that returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the id's name, instead of as a null field read later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
