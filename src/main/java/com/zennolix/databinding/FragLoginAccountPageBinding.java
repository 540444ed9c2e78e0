/*
 * Holds final references to the 14 views of the frag_login_account_page layout under a
 * ConstraintLayout root: four buttons, an ImageView, a nested ConstraintLayout and
 * NestedScrollView, and seven text views. inflate builds the tree from
 * R.layout.frag_login_account_page and passes its root to bind. bind looks the views up in a fixed
 * order and returns a binding only when all 14 are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragLoginAccountPageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is distinct from loginButtonList, which
   * is also a ConstraintLayout but is located by its own ID under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLoginInfo;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnUserLogin;

  @NonNull
  public final ImageView ivVerificationCodeImageInfo;

  /**
   * Found by the login_button_list ID, not taken from the root, even though it shares the root's
   * class.
   */
  @NonNull
  public final ConstraintLayout loginButtonList;

  @NonNull
  public final NestedScrollView svButtonList;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvLoginAccountInfo;

  @NonNull
  public final TextView tvLoginError;

  @NonNull
  public final TextView tvLoginErrorInfo;

  @NonNull
  public final TextView tvLoginState;

  @NonNull
  public final TextView tvLoginStateInfo;

  @NonNull
  public final TextView tvVerificationCodeImage;

  /**
   * Called only from bind once every lookup is non-null, so it assigns the 15 references without
   * checks.
   */
  private FragLoginAccountPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetLoginInfo, @NonNull Button btnLogin, @NonNull Button btnLogout,
      @NonNull Button btnUserLogin, @NonNull ImageView ivVerificationCodeImageInfo,
      @NonNull ConstraintLayout loginButtonList, @NonNull NestedScrollView svButtonList,
      @NonNull TextView tvLoginAccount, @NonNull TextView tvLoginAccountInfo,
      @NonNull TextView tvLoginError, @NonNull TextView tvLoginErrorInfo,
      @NonNull TextView tvLoginState, @NonNull TextView tvLoginStateInfo,
      @NonNull TextView tvVerificationCodeImage) {
    this.rootView = rootView;
    this.btnGetLoginInfo = btnGetLoginInfo;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnUserLogin = btnUserLogin;
    this.ivVerificationCodeImageInfo = ivVerificationCodeImageInfo;
    this.loginButtonList = loginButtonList;
    this.svButtonList = svButtonList;
    this.tvLoginAccount = tvLoginAccount;
    this.tvLoginAccountInfo = tvLoginAccountInfo;
    this.tvLoginError = tvLoginError;
    this.tvLoginErrorInfo = tvLoginErrorInfo;
    this.tvLoginState = tvLoginState;
    this.tvLoginStateInfo = tvLoginStateInfo;
    this.tvVerificationCodeImage = tvVerificationCodeImage;
  }

  /**
   * Returns the outer ConstraintLayout that bind received, not loginButtonList.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginAccountPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginAccountPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_login_account_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginAccountPageBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // id is set before each lookup and a null result breaks out here, so id keeps the first
    // missing ID. For example, with tv_login_error absent, the eight earlier lookups succeed and
    // the break happens at that step, whatever is found later.
    missingId: {
      id = R.id.btn_get_login_info;
      Button btnGetLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetLoginInfo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_user_login;
      Button btnUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLogin == null) {
        break missingId;
      }

      id = R.id.iv_verification_code_image_info;
      // The found view is cast to the declared class on assignment, so a view with this ID that is
      // not an ImageView raises a ClassCastException instead of the missing-view error.
      ImageView ivVerificationCodeImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeImageInfo == null) {
        break missingId;
      }

      id = R.id.login_button_list;
      ConstraintLayout loginButtonList = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonList == null) {
        break missingId;
      }

      id = R.id.sv_button_list;
      NestedScrollView svButtonList = ViewBindings.findChildViewById(rootView, id);
      if (svButtonList == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_account_info;
      TextView tvLoginAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_error;
      TextView tvLoginError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginError == null) {
        break missingId;
      }

      id = R.id.tv_login_error_info;
      TextView tvLoginErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_state;
      TextView tvLoginState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginState == null) {
        break missingId;
      }

      id = R.id.tv_login_state_info;
      TextView tvLoginStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_verification_code_image;
      TextView tvVerificationCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeImage == null) {
        break missingId;
      }

      // The 14 lookups all succeeded to get here. Seven TextView and four Button parameters share
      // types, so the argument order must match the constructor's exactly, since a swap would
      // still compile.
      return new FragLoginAccountPageBinding((ConstraintLayout) rootView, btnGetLoginInfo,
          btnLogin, btnLogout, btnUserLogin, ivVerificationCodeImageInfo, loginButtonList,
          svButtonList, tvLoginAccount, tvLoginAccountInfo, tvLoginError, tvLoginErrorInfo,
          tvLoginState, tvLoginStateInfo, tvVerificationCodeImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_login_state, for instance, gives "Missing required view with ID: " followed by
    // a name ending in ":id/tv_login_state".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
