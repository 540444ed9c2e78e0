/*
 * Binds the upload-choice dialog layout, a LinearLayout root holding a RadioGroup and three
 * RadioButtons. bind fetches all four views by ID before constructing, so a returned instance
 * never has a null field. A missing ID ends in a NullPointerException rather than a partly filled
 * holder.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class DialogMopUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupFile;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  private DialogMopUploadBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupFile,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3) {
    this.rootView = rootView;
    this.groupFile = groupFile;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMopUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMopUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether root is added to parent afterwards. Inflating itself
    // never attaches, so the same code path serves both cases.
    View root = inflater.inflate(R.layout.dialog_mop_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMopUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the four views is looked up from rootView by its own ID. The first that is absent
      // sends control past the return to the throw below, with id naming it.
      id = R.id.group_file;
      RadioGroup groupFile = ViewBindings.findChildViewById(rootView, id);
      if (groupFile == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's root to be that type. Otherwise a
      // ClassCastException is thrown here instead of taking the NullPointerException path.
      return new DialogMopUploadBinding((LinearLayout) rootView, groupFile, rb1, rb2, rb3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
