/*
 * Binds the version-info layout, whose children are two ItemNewsLayout entries, a scroll view and
 * a tips text view, placed straight into a caller-supplied parent. inflate attaches the layout's
 * content to parent and then binds parent itself, so getRoot returns that parent rather than a
 * view the layout created. bind looks up the children in a fixed order and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;
import com.zennolix.aircraft.views.ItemNewsLayout;

public final class LayoutVersionInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemNewsLayout itemCurrentVersionInfo;

  @NonNull
  public final ItemNewsLayout itemLatestVersionInfo;

  @NonNull
  public final ScrollView scrollNews;

  @NonNull
  public final AppCompatTextView tvTips;

  private LayoutVersionInfoBinding(@NonNull View rootView,
      @NonNull ItemNewsLayout itemCurrentVersionInfo,
      @NonNull ItemNewsLayout itemLatestVersionInfo, @NonNull ScrollView scrollNews,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.itemCurrentVersionInfo = itemCurrentVersionInfo;
    this.itemLatestVersionInfo = itemLatestVersionInfo;
    this.scrollNews = scrollNews;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so a null parent is rejected here by name,
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is ignored, and the children are searched for under parent.
    inflater.inflate(R.layout.layout_version_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVersionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_current_version_info;
      ItemNewsLayout itemCurrentVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentVersionInfo == null) {
        break missingId;
      }

      id = R.id.item_latest_version_info;
      ItemNewsLayout itemLatestVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemLatestVersionInfo == null) {
        break missingId;
      }

      id = R.id.scroll_news;
      ScrollView scrollNews = ViewBindings.findChildViewById(rootView, id);
      if (scrollNews == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutVersionInfoBinding(rootView, itemCurrentVersionInfo, itemLatestVersionInfo,
          scrollNews, tvTips);
    }
    // id holds the first failed lookup. For example, if only tv_tips is absent, the first three
    // lookups pass and the message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
