/*
 * Wraps one inflated key-list layout and gives callers typed, non-null references to its root and
 * fourteen child views, so no casts or repeated lookups are needed. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order. It
 * builds the object only when every child is found, and otherwise throws, naming the first missing
 * id. All references are final and set once, so an instance stays tied to the view tree it was
 * bound to.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragmentKeyListBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts the passed view to LinearLayout, so a layout whose root
   * is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFilter;

  @NonNull
  public final ImageView ivActionArrow;

  @NonNull
  public final ImageView ivActionArrow1;

  /**
   * Held as a Switch, so the view found under this id must be a Switch; a different widget type
   * with the same id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Switch ivCapability;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final RelativeLayout llChannelFilterContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCapablity;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final LinearLayout tvOperateTitleLyt;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private FragmentKeyListBinding(@NonNull LinearLayout rootView, @NonNull EditText etFilter,
      @NonNull ImageView ivActionArrow, @NonNull ImageView ivActionArrow1,
      @NonNull Switch ivCapability, @NonNull ImageView ivQuestionMark,
      @NonNull RelativeLayout llChannelFilterContainer, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCapablity, @NonNull TextView tvCount, @NonNull TextView tvListTitle,
      @NonNull TextView tvOperateTitle, @NonNull LinearLayout tvOperateTitleLyt) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.ivActionArrow = ivActionArrow;
    this.ivActionArrow1 = ivActionArrow1;
    this.ivCapability = ivCapability;
    this.ivQuestionMark = ivQuestionMark;
    this.llChannelFilterContainer = llChannelFilterContainer;
    this.llFilter = llFilter;
    this.llFilterContainer = llFilterContainer;
    this.recyclerView = recyclerView;
    this.tvCapablity = tvCapablity;
    this.tvCount = tvCount;
    this.tvListTitle = tvListTitle;
    this.tvOperateTitle = tvOperateTitle;
    this.tvOperateTitleLyt = tvOperateTitleLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root have nothing to
   * resolve against, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is always left to
    // the addView below. When attachToParent is true, parent must be non-null or that addView call
    // throws.
    View root = inflater.inflate(R.layout.fragment_key_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout itself, not an ancestor of it, because it is cast to
   * LinearLayout and used as the starting point of every lookup.
   */
  @NonNull
  public static FragmentKeyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if every view up to recyclerView is present but tv_capablity is absent, id holds
      // R.id.tv_capablity when the block is left, and the views after it are never looked up.
      id = R.id.et_filter;
      EditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.iv_action_arrow;
      ImageView ivActionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_action_arrow1;
      ImageView ivActionArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_capability;
      Switch ivCapability = ViewBindings.findChildViewById(rootView, id);
      if (ivCapability == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ll_channel_filter_container;
      RelativeLayout llChannelFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChannelFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout llFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFilterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_capablity;
      TextView tvCapablity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapablity == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView tvOperateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate_title_lyt;
      LinearLayout tvOperateTitleLyt = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitleLyt == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast here, after the child
      // checks, so a missing child is reported before a wrong root type would be.
      return new FragmentKeyListBinding((LinearLayout) rootView, etFilter, ivActionArrow,
          ivActionArrow1, ivCapability, ivQuestionMark, llChannelFilterContainer, llFilter,
          llFilterContainer, recyclerView, tvCapablity, tvCount, tvListTitle, tvOperateTitle,
          tvOperateTitleLyt);
    }
    // The message carries the full resource name, e.g. com.zennolix:id/et_filter, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, whether the caller came through inflate or
    // called bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
