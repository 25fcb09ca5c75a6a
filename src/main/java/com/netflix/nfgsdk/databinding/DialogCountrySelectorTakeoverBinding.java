/*
 * Inflates the country selector takeover layout and wraps its root ConstraintLayout together with
 * its list and toolbar. inflate builds the view tree without attaching it, checks both children by
 * id, and throws naming the first one missing. The caller attaches getRoot() where it needs it.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding {
  @NonNull 
  private final ConstraintLayout rootView;

  @NonNull 
  public final RecyclerView recyclerView;

  @NonNull 
  public final Toolbar toolbar;

  private DialogCountrySelectorTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectorTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters, and the returned view is
    // the layout root itself. The later cast to ConstraintLayout holds only if that root has this
    // type.
    View rootView = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) rootView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
