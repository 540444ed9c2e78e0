/*
 * Binds frag_uas_us_page, whose only required child is one text view under a ConstraintLayout
 * root. inflate creates the tree and bind checks that child before construction.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUasUsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUaRidStatus;

  private FragUasUsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUaRidStatus) {
    this.rootView = rootView;
    this.tvUaRidStatus = tvUaRidStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasUsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasUsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; attaching with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.frag_uas_us_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasUsPageBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: a null result throws at once with
    // the resolved resource name, ending in id/tv_ua_rid_status.
    int id = R.id.tv_ua_rid_status;
    TextView tvUaRidStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvUaRidStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragUasUsPageBinding((ConstraintLayout) rootView, tvUaRidStatus);
  }
}
