/*
 * Binds the frag_main_title layout to final typed fields. Its ConstraintLayout root holds two
 * further ConstraintLayouts, two TextViews, a RoundImageView and a HorizontalScrollView. inflate
 * loads the layout and passes the root to bind. bind alone resolves the six children and calls the
 * private constructor, throwing a NullPointerException that names the first absent id. rootView
 * and the six children are fixed at construction and read directly by callers.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;
import com.zennolix.aircraft.views.RoundImageView;

public final class FragMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainTitleLayout;

  @NonNull
  public final TextView msdkInfoTextMain;

  @NonNull
  public final TextView msdkInfoTextSecond;

  @NonNull
  public final RoundImageView titleImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final HorizontalScrollView titleMsg;

  private FragMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainTitleLayout, @NonNull TextView msdkInfoTextMain,
      @NonNull TextView msdkInfoTextSecond, @NonNull RoundImageView titleImage,
      @NonNull ConstraintLayout titleLayout, @NonNull HorizontalScrollView titleMsg) {
    this.rootView = rootView;
    this.mainTitleLayout = mainTitleLayout;
    this.msdkInfoTextMain = msdkInfoTextMain;
    this.msdkInfoTextSecond = msdkInfoTextSecond;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.titleMsg = titleMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent LayoutParams and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting LayoutParams, while the manual addView below
    // keeps the title root, not the parent, as the value bound.
    View root = inflater.inflate(R.layout.frag_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if title_image is absent,
    // main_title_layout and both msdk_info_text views are found first, and the break leaves id on
    // title_image for the exception message.
    missingId: {
      id = R.id.main_title_layout;
      ConstraintLayout mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.msdk_info_text_main;
      TextView msdkInfoTextMain = ViewBindings.findChildViewById(rootView, id);
      if (msdkInfoTextMain == null) {
        break missingId;
      }

      id = R.id.msdk_info_text_second;
      TextView msdkInfoTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (msdkInfoTextSecond == null) {
        break missingId;
      }

      id = R.id.title_image;
      RoundImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_msg;
      HorizontalScrollView titleMsg = ViewBindings.findChildViewById(rootView, id);
      if (titleMsg == null) {
        break missingId;
      }

      // Only reached once all six children are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragMainTitleBinding((ConstraintLayout) rootView, mainTitleLayout,
          msdkInfoTextMain, msdkInfoTextSecond, titleImage, titleLayout, titleMsg);
    }
    // getResourceName yields the package:type/entry form of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
