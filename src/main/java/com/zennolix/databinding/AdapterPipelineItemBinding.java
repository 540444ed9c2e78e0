/*
 * Binds the adapter_pipeline_item layout to nine typed child views under a ConstraintLayout root:
 * an EditText, a Switch, six TextViews and a plain View. inflate hands the unattached tree to
 * bind. bind resolves each child by id in a fixed order and either builds the binding in one
 * constructor call or throws, naming the first missing id. The fields are final and public, so
 * holders read the views directly without further lookups.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class AdapterPipelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFileName;

  @NonNull
  public final Switch switchAutoDownload;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadLog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadLog;

  /**
   * Typed as plain View, so a widget of any class carrying view_border satisfies the lookup.
   */
  @NonNull
  public final View viewBorder;

  private AdapterPipelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFileName, @NonNull Switch switchAutoDownload,
      @NonNull TextView tvDisconnect, @NonNull TextView tvDownload,
      @NonNull TextView tvDownloadLog, @NonNull TextView tvName, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadLog, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.switchAutoDownload = switchAutoDownload;
    this.tvDisconnect = tvDisconnect;
    this.tvDownload = tvDownload;
    this.tvDownloadLog = tvDownloadLog;
    this.tvName = tvName;
    this.tvUpload = tvUpload;
    this.tvUploadLog = tvUploadLog;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPipelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPipelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done by hand below so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_pipeline_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPipelineItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_file_name;
      // The generic result is cast to EditText at this assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      EditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.switch_auto_download;
      // The view under this id must be an android.widget.Switch or a subclass of it, or the
      // assignment's cast fails.
      Switch switchAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDownload == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      // Example: if tv_download and tv_upload are both missing, the block breaks here with id
      // holding tv_download, and the later lookups never run.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_log;
      TextView tvDownloadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLog == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_log;
      TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLog == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field is non-null; the root cast
      // assumes a ConstraintLayout.
      return new AdapterPipelineItemBinding((ConstraintLayout) rootView, etFileName,
          switchAutoDownload, tvDisconnect, tvDownload, tvDownloadLog, tvName, tvUpload,
          tvUploadLog, viewBorder);
    }
    // Runs only after a break, with id still holding the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
