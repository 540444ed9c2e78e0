/*
 * Binds the confirmation dialog layout: a title, message text and confirm and cancel buttons under
 * a LinearLayout root. inflate builds the tree and forwards it to bind, which collects the views
 * by ID. bind throws a NullPointerException naming the first view it cannot find. The root is also
 * exposed a second time as paramComplexDataItem.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class DialogParamConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView msg;

  /**
   * Holds the same object as rootView, so changes made through this field, such as padding or
   * visibility, also affect what getRoot() returns.
   */
  @NonNull
  public final LinearLayout paramComplexDataItem;

  @NonNull
  public final TextView title;

  private DialogParamConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull TextView msg, @NonNull LinearLayout paramComplexDataItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.msg = msg;
    this.paramComplexDataItem = paramComplexDataItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_param_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // No lookup is done here. The field is the root itself cast to LinearLayout, so it can never
      // be missing and id is left unchanged.
      LinearLayout paramComplexDataItem  = (LinearLayout) rootView;

      // The title lookup comes after the root assignment, so if title is absent, id still names
      // the title ID when the exception is built.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogParamConfirmBinding((LinearLayout) rootView, cancel, confirm, msg,
          paramComplexDataItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
