/*
 * Binds the floating action button menu layout, a LinearLayout root holding five
 * FloatingActionButtons: fab, fab2, fab3, fabGetAllChannels and fabResetAllVideoChannel. bind
 * finds each button by ID in declaration order and throws a NullPointerException naming the first
 * ID it cannot resolve. A returned instance therefore exposes all five as non-null public fields.
 * getRoot returns the LinearLayout that contains them.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennolix.R;

public final class FloatActionButtonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fabGetAllChannels;

  @NonNull
  public final FloatingActionButton fabResetAllVideoChannel;

  private FloatActionButtonMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fab2,
      @NonNull FloatingActionButton fab3, @NonNull FloatingActionButton fabGetAllChannels,
      @NonNull FloatingActionButton fabResetAllVideoChannel) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabGetAllChannels = fabGetAllChannels;
    this.fabResetAllVideoChannel = fabResetAllVideoChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatActionButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_action_button_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatActionButtonMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups share one id variable, and each overwrites it before searching. After a break
      // it holds exactly the ID that returned null; for example, fab3 when fab and fab2 were
      // found.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab_get_all_channels;
      FloatingActionButton fabGetAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (fabGetAllChannels == null) {
        break missingId;
      }

      id = R.id.fab_reset_all_video_channel;
      FloatingActionButton fabResetAllVideoChannel = ViewBindings.findChildViewById(rootView, id);
      if (fabResetAllVideoChannel == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed, with rootView cast to LinearLayout, which
      // throws ClassCastException for a root of another type.
      return new FloatActionButtonMenuBinding((LinearLayout) rootView, fab, fab2, fab3,
          fabGetAllChannels, fabResetAllVideoChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
