/*
 * Holds typed references to the two buttons and the info text of frag_uas_european_page, rooted in
 * a RelativeLayout. Callers either inflate, which creates the view tree and hands it to bind, or
 * call bind on an existing tree. bind finds each child by id, stops at the first absent one and
 * throws; otherwise it builds the instance through the private constructor.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragUasEuropeanPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGetOperatorRegistrationNumber;

  @NonNull
  public final Button btSetOperatorRegistrationNumber;

  @NonNull
  public final TextView tvUasEuropeanInfo;

  /**
   * Private so that only bind, after its null checks, can create an instance; the fields are final
   * and set once here.
   */
  private FragUasEuropeanPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btGetOperatorRegistrationNumber,
      @NonNull Button btSetOperatorRegistrationNumber, @NonNull TextView tvUasEuropeanInfo) {
    this.rootView = rootView;
    this.btGetOperatorRegistrationNumber = btGetOperatorRegistrationNumber;
    this.btSetOperatorRegistrationNumber = btSetOperatorRegistrationNumber;
    this.tvUasEuropeanInfo = tvUasEuropeanInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUasEuropeanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUasEuropeanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the optional addView that
    // follows is the sole attaching step.
    View root = inflater.inflate(R.layout.frag_uas_european_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUasEuropeanPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The get button is checked first, then the set button, then the text. For example, with
      // only tv_uas_european_info missing, both buttons are found and the error names that text
      // view.
      id = R.id.bt_get_operator_registration_number;
      Button btGetOperatorRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btGetOperatorRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.bt_set_operator_registration_number;
      Button btSetOperatorRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (btSetOperatorRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tv_uas_european_info;
      TextView tvUasEuropeanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUasEuropeanInfo == null) {
        break missingId;
      }

      return new FragUasEuropeanPageBinding((RelativeLayout) rootView,
          btGetOperatorRegistrationNumber, btSetOperatorRegistrationNumber, tvUasEuropeanInfo);
    }
    // This line is reached only by break, so id still holds the last id assigned, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
