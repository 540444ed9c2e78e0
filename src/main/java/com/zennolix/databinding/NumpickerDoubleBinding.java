/*
 * Binds the two-wheel picker layout: a LinearLayout root with two WheelViews and an ImageButton.
 * The inflate overloads produce the root and delegate to bind, which checks the three ids in order
 * and throws on the first one missing. A constructed binding therefore never holds a null field.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;
import com.zennolix.aircraft.util.wheel.WheelView;

public final class NumpickerDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView idNumberPicker1;

  @NonNull
  public final WheelView idNumberPicker2;

  @NonNull
  public final ImageButton idSelectImageButton1;

  private NumpickerDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView idNumberPicker1, @NonNull WheelView idNumberPicker2,
      @NonNull ImageButton idSelectImageButton1) {
    this.rootView = rootView;
    this.idNumberPicker1 = idNumberPicker1;
    this.idNumberPicker2 = idNumberPicker2;
    this.idSelectImageButton1 = idSelectImageButton1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpickerDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpickerDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so bind gets this layout's root, not parent.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.numpicker_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpickerDoubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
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

      // If both wheels are found but the button is not, id is left at id_select_imageButton1 and
      // the exception names it.
      id = R.id.id_select_imageButton1;
      ImageButton idSelectImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (idSelectImageButton1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NumpickerDoubleBinding((LinearLayout) rootView, idNumberPicker1, idNumberPicker2,
          idSelectImageButton1);
    }
    // The thrown NullPointerException carries the resource name of the failed id, not the numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
