/*
 * Binds the dialog_list_confirm layout to a Button, a ListView, a TextView and the LinearLayout
 * root itself. bind looks up the three children by id. The root is exposed twice, through getRoot
 * and as paramComplexDataItem, and both name the same object. If any child is missing, bind throws
 * a NullPointerException naming its id.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class DialogListConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ListView listView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout paramComplexDataItem;

  @NonNull
  public final TextView title;

  private DialogListConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ListView listView, @NonNull LinearLayout paramComplexDataItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.paramComplexDataItem = paramComplexDataItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById returns null when the root is not a ViewGroup, so in that case the error
      // names this first id, button.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById searches only the root's
      // descendants and would never return the root itself. The cast runs before the title lookup,
      // so a non-LinearLayout root throws ClassCastException even when title is also missing.
      LinearLayout paramComplexDataItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and paramComplexDataItem receive the same reference, so changes made through
      // either field affect the same view.
      return new DialogListConfirmBinding((LinearLayout) rootView, button, listView,
          paramComplexDataItem, title);
    }
    // Only the three child lookups can break out to here; paramComplexDataItem has no lookup that
    // can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
