/*
 * Holds typed references to the views of the frag_aircraft_main_title layout, so callers can use
 * them without doing their own lookups. Either inflate overload inflates the layout and passes its
 * root to bind. bind finds six required views by ID beneath the root and hands them, with the
 * root, to the private constructor. A binding exists only when every view was found; otherwise
 * bind throws and no object is made. All fields are final and set once.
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

public final class FragAircraftMainTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainTitleLayout;

  @NonNull
  public final TextView msdkInfoTextMain;

  @NonNull
  public final TextView msdkInfoTextSecond;

  /**
   * A custom RoundImageView. bind assigns it without an explicit cast, so a view of another class
   * under title_image throws ClassCastException at that assignment.
   */
  @NonNull
  public final RoundImageView titleImage;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final HorizontalScrollView titleMsg;

  private FragAircraftMainTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static FragAircraftMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAircraftMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the addView below does any attaching. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_aircraft_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAircraftMainTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.main_title_layout;
      // Lookups run in this order, so only the first absent view is reported. For example, with
      // both title_image and title_msg gone, the error names title_image.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // though all six lookups succeeded.
      return new FragAircraftMainTitleBinding((ConstraintLayout) rootView, mainTitleLayout,
          msdkInfoTextMain, msdkInfoTextSecond, titleImage, titleLayout, titleMsg);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows which
    // view the layout lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
