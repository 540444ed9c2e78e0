/*
 * Binds the frag_multi_video_channel_page layout to its two FragmentContainerView slots, one under
 * primary_video_channel_fragment and one under secondary_video_channel_fragment. inflate builds
 * the tree and passes the root to bind, which throws if either slot is absent. The binding only
 * finds the containers and does not add fragments to them.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragMultiVideoChannelPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView primaryVideoChannelFragment;

  @NonNull
  public final FragmentContainerView secondaryVideoChannelFragment;

  private FragMultiVideoChannelPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView primaryVideoChannelFragment,
      @NonNull FragmentContainerView secondaryVideoChannelFragment) {
    this.rootView = rootView;
    this.primaryVideoChannelFragment = primaryVideoChannelFragment;
    this.secondaryVideoChannelFragment = secondaryVideoChannelFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMultiVideoChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMultiVideoChannelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not the parent. Attaching, if
    // asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_multi_video_channel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMultiVideoChannelPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // The primary slot is checked first, so if both are missing the error names
    // primary_video_channel_fragment.
    missingId: {
      id = R.id.primary_video_channel_fragment;
      FragmentContainerView primaryVideoChannelFragment = ViewBindings.findChildViewById(rootView, id);
      if (primaryVideoChannelFragment == null) {
        break missingId;
      }

      id = R.id.secondary_video_channel_fragment;
      FragmentContainerView secondaryVideoChannelFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryVideoChannelFragment == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new FragMultiVideoChannelPageBinding((ConstraintLayout) rootView,
          primaryVideoChannelFragment, secondaryVideoChannelFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the package-qualified resource name of the absent
    // container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
