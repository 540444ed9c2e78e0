/*
 * Binds the input dialog layout: a title, an EditText for the value and confirm and cancel buttons
 * inside a LinearLayout root. Both inflate overloads end in bind, which finds the views by ID in
 * cancel, confirm, input, title order. It stops at the first missing view with a
 * NullPointerException carrying that view's resource name. The structure matches the confirmation
 * dialog binding, except that input is an EditText in place of a message TextView.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class DialogParamInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText input;

  /**
   * Refers to the root LinearLayout itself, not a child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout paramComplexDataItem;

  @NonNull
  public final TextView title;

  private DialogParamInputBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull EditText input,
      @NonNull LinearLayout paramComplexDataItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.input = input;
    this.paramComplexDataItem = paramComplexDataItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually afterwards keeps the inflated root
    // as the returned view. With attachToRoot true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_param_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamInputBinding bind(@NonNull View rootView) {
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

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Assigned from the root with no ID check, so this step cannot fail.
      LinearLayout paramComplexDataItem  = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogParamInputBinding((LinearLayout) rootView, cancel, confirm, input,
          paramComplexDataItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
