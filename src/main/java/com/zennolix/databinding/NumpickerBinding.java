/*
 * Binds the numpicker layout: a LinearLayout root containing a RelativeLayout, a WheelView, an
 * ImageButton and a Button. The inflate overloads create the root, optionally add it to a parent,
 * and hand it to bind. bind resolves the four ids in declaration order and either builds the
 * binding or throws, naming the first id it could not find. The binding keeps no state besides
 * these view references.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;
import com.zennolix.aircraft.util.wheel.WheelView;

public final class NumpickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout SelectImageButton1Rl;

  @NonNull
  public final WheelView idNumberPicker1;

  @NonNull
  public final ImageButton idSelectImageButton1;

  @NonNull
  public final Button idSelectOtherActionButton;

  private NumpickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout SelectImageButton1Rl, @NonNull WheelView idNumberPicker1,
      @NonNull ImageButton idSelectImageButton1, @NonNull Button idSelectOtherActionButton) {
    this.rootView = rootView;
    this.SelectImageButton1Rl = SelectImageButton1Rl;
    this.idNumberPicker1 = idNumberPicker1;
    this.idSelectImageButton1 = idSelectImageButton1;
    this.idSelectOtherActionButton = idSelectOtherActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so parent supplies only layout params and
    // bind still gets the layout's own root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.numpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumpickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.Select_imageButton1_rl;
      RelativeLayout SelectImageButton1Rl = ViewBindings.findChildViewById(rootView, id);
      if (SelectImageButton1Rl == null) {
        break missingId;
      }

      id = R.id.id_numberPicker1;
      WheelView idNumberPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (idNumberPicker1 == null) {
        break missingId;
      }

      id = R.id.id_select_imageButton1;
      ImageButton idSelectImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (idSelectImageButton1 == null) {
        break missingId;
      }

      id = R.id.id_select_otherActionButton;
      Button idSelectOtherActionButton = ViewBindings.findChildViewById(rootView, id);
      if (idSelectOtherActionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException before the
      // binding is built.
      return new NumpickerBinding((LinearLayout) rootView, SelectImageButton1Rl, idNumberPicker1,
          idSelectImageButton1, idSelectOtherActionButton);
    }
    // getResourceName turns the failed int id into its full resource name for the message. For
    // example, if only the RelativeLayout was found, the message names the wheel's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
