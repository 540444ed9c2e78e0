/*
 * Binds the activity_testing_tools layout to typed fields: a ConstraintLayout root that holds a
 * FrameLayout and a FragmentContainerView. Both inflate overloads end in bind. bind looks up each
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * object only holds final references to views and keeps no other state.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class ActivityTestingToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainInfoFragmentContainer;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private ActivityTestingToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainInfoFragmentContainer,
      @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.mainInfoFragmentContainer = mainInfoFragmentContainer;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, because attaching here would make inflate return the
    // parent rather than the new root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_testing_tools, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestingToolsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so when both views are missing the message names
    // main_info_fragment_container, not nav_host_fragment_container.
    missingId: {
      id = R.id.main_info_fragment_container;
      FrameLayout mainInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoFragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_container;
      FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTestingToolsBinding((ConstraintLayout) rootView, mainInfoFragmentContainer,
          navHostFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
