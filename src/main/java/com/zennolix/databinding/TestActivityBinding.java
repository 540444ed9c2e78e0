/*
 * Binds the test_activity layout: a ConstraintLayout root with a Button and a TextView. Inflation
 * produces the root, and bind resolves both children by id in order, throwing with the name of the
 * first one missing. The constructor runs only when both children exist.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button analyticsBtn;

  @NonNull
  public final TextView infoView;

  private TestActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button analyticsBtn,
      @NonNull TextView infoView) {
    this.rootView = rootView;
    this.analyticsBtn = analyticsBtn;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the ConstraintLayout, then adds it to parent
    // only on request. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.analytics_btn;
      Button analyticsBtn = ViewBindings.findChildViewById(rootView, id);
      if (analyticsBtn == null) {
        break missingId;
      }

      id = R.id.info_view;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TestActivityBinding((ConstraintLayout) rootView, analyticsBtn, infoView);
    }
    // For example, if analytics_btn is found but info_view is absent, id holds info_view and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
