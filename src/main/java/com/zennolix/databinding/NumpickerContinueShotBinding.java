/*
 * Binds the continuous-shot picker layout: a LinearLayout root with two WheelViews, an ImageButton
 * and an ImageView. inflate creates the root, and bind resolves the four children in a fixed
 * order, so the first absent id is the one reported. The constructor only ever receives views that
 * were all found.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;
import com.zennolix.aircraft.util.wheel.WheelView;

public final class NumpickerContinueShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView idNumberPicker1;

  @NonNull
  public final WheelView idNumberPicker2;

  @NonNull
  public final ImageButton idSelectImageButton1;

  @NonNull
  public final ImageView imageView1;

  private NumpickerContinueShotBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView idNumberPicker1, @NonNull WheelView idNumberPicker2,
      @NonNull ImageButton idSelectImageButton1, @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.idNumberPicker1 = idNumberPicker1;
    this.idNumberPicker2 = idNumberPicker2;
    this.idSelectImageButton1 = idSelectImageButton1;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpickerContinueShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: the view is built without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpickerContinueShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and the view is added by hand, so the same root is
    // bound whether or not it is attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.numpicker_continue_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpickerContinueShotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // These ids also appear in the other picker bindings, but each lookup searches only beneath
      // the rootView passed in, so the bindings do not collide.
      id = R.id.id_numberPicker1;
      WheelView idNumberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberPicker1 == null) {
        break missingId;
      }

      id = R.id.id_numberPicker2;
      WheelView idNumberPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberPicker2 == null) {
        break missingId;
      }

      id = R.id.id_select_imageButton1;
      ImageButton idSelectImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (idSelectImageButton1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new NumpickerContinueShotBinding((LinearLayout) rootView, idNumberPicker1,
          idNumberPicker2, idSelectImageButton1, imageView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
