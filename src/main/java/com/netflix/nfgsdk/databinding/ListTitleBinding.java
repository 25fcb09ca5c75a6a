/*
 * Binds a list header by finding its title TextView under the given root with findViewById, then
 * wraps root and title unchanged. A missing title throws a NullPointerException naming the
 * resource, so the returned binding never holds a null title.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import com.netflix.nfgsdk.R;

/**
 * A list header (layout achievement_list_title): its root and its title text.
 */
public final class ListTitleBinding {
  private final View rootView;

  public final TextView title;

  private ListTitleBinding(View rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public final View getRoot() {
    return rootView;
  }

  public static ListTitleBinding bind(View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ListTitleBinding(rootView, title);
  }
}
