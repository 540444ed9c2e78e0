/*
 * Binds a media file list item whose root is a CardView, exposing two image views (ivThumbnail and
 * rightTopIcon) and an info text as typed fields. Callers get an instance from inflate, which
 * inflates the item layout and optionally adds it to a parent, or from bind on an existing root.
 * bind checks the three children in order. It fails on the first absent one with a
 * NullPointerException naming its resource.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class ItemMediafileListBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind requires the layout root to be a CardView and fails the cast
   * otherwise.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView rightTopIcon;

  @NonNull
  public final TextView tvMediaInfo;

  private ItemMediafileListBinding(@NonNull CardView rootView, @NonNull ImageView ivThumbnail,
      @NonNull ImageView rightTopIcon, @NonNull TextView tvMediaInfo) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.rightTopIcon = rightTopIcon;
    this.tvMediaInfo = tvMediaInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediafileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediafileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be paired with a non-null parent, because the addView below is called on
    // it directly.
    View root = inflater.inflate(R.layout.item_mediafile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediafileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: with the thumbnail present and right_top_icon missing, the block is left with id
      // set to R.id.right_top_icon, and tv_media_info is never looked up.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.right_top_icon;
      ImageView rightTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_media_info;
      TextView tvMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaInfo == null) {
        break missingId;
      }

      return new ItemMediafileListBinding((CardView) rootView, ivThumbnail, rightTopIcon,
          tvMediaInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
