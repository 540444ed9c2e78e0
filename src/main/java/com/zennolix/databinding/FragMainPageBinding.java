/*
 * Binds the frag_main_page layout, a ConstraintLayout root holding a RecyclerView, a
 * NestedScrollView and three TextViews, to final fields. The inflate overloads load the layout and
 * delegate to bind. bind is the single place that resolves children and the only caller of the
 * private constructor. It checks the five ids in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding never has a null field.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView buttonList;

  @NonNull
  public final TextView disableLDMBtn;

  @NonNull
  public final TextView enableLDMBtn;

  @NonNull
  public final TextView registerAppBtn;

  @NonNull
  public final RecyclerView viewList;

  private FragMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView buttonList, @NonNull TextView disableLDMBtn,
      @NonNull TextView enableLDMBtn, @NonNull TextView registerAppBtn,
      @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.buttonList = buttonList;
    this.disableLDMBtn = disableLDMBtn;
    this.enableLDMBtn = enableLDMBtn;
    this.registerAppBtn = registerAppBtn;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the LayoutParams only; attachment happens below, so bind receives the page
    // root and not the parent.
    View root = inflater.inflate(R.layout.frag_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is written just before its lookup, so on a break id still names the view that
    // failed. Example: in a layout lacking enableLDM_btn, button_list and disableLDM_btn are
    // found, then the third lookup breaks and the exception names enableLDM_btn.
    missingId: {
      id = R.id.button_list;
      NestedScrollView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.disableLDM_btn;
      TextView disableLDMBtn = ViewBindings.findChildViewById(rootView, id);
      if (disableLDMBtn == null) {
        break missingId;
      }

      id = R.id.enableLDM_btn;
      TextView enableLDMBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableLDMBtn == null) {
        break missingId;
      }

      id = R.id.registerApp_btn;
      TextView registerAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerAppBtn == null) {
        break missingId;
      }

      id = R.id.view_list;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast requires the root of frag_main_page to be a ConstraintLayout.
      return new FragMainPageBinding((ConstraintLayout) rootView, buttonList, disableLDMBtn,
          enableLDMBtn, registerAppBtn, viewList);
    }
    // Converts the numeric id into its full resource name, so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
