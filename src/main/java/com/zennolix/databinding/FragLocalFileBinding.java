/*
 * Holds final references to the eight views of the frag_local_file layout under a ConstraintLayout
 * root: four upload-related buttons, the file path EditText, two LinearLayout containers and the
 * upload status text. inflate builds the tree from R.layout.frag_local_file and passes its root to
 * bind. bind looks the views up in a fixed order and returns a binding only when all eight are
 * present; otherwise it throws and names the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragLocalFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelUpload;

  @NonNull
  public final Button btnChooseLocalFile;

  @NonNull
  public final Button btnStartUpload;

  @NonNull
  public final Button btnStartUploadLastOpusFile;

  @NonNull
  public final EditText etLocalFilePath;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llFileChooser;

  @NonNull
  public final TextView tvLocalFileUploadStatus;

  /**
   * Called only from bind once every lookup is non-null; it stores the references without checks.
   */
  private FragLocalFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelUpload, @NonNull Button btnChooseLocalFile,
      @NonNull Button btnStartUpload, @NonNull Button btnStartUploadLastOpusFile,
      @NonNull EditText etLocalFilePath, @NonNull LinearLayout llBtnContainer,
      @NonNull LinearLayout llFileChooser, @NonNull TextView tvLocalFileUploadStatus) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnChooseLocalFile = btnChooseLocalFile;
    this.btnStartUpload = btnStartUpload;
    this.btnStartUploadLastOpusFile = btnStartUploadLastOpusFile;
    this.etLocalFilePath = etLocalFilePath;
    this.llBtnContainer = llBtnContainer;
    this.llFileChooser = llFileChooser;
    this.tvLocalFileUploadStatus = tvLocalFileUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLocalFileBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // id is set before each lookup, and a null result breaks out here, so id keeps the first
    // missing ID. With et_local_file_path absent, for example, the four button lookups pass and
    // the break happens at that step.
    missingId: {
      id = R.id.btn_cancel_upload;
      Button btnCancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = R.id.btn_choose_local_file;
      Button btnChooseLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocalFile == null) {
        break missingId;
      }

      id = R.id.btn_start_upload;
      Button btnStartUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUpload == null) {
        break missingId;
      }

      id = R.id.btn_start_upload_last_opus_file;
      Button btnStartUploadLastOpusFile = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUploadLastOpusFile == null) {
        break missingId;
      }

      id = R.id.et_local_file_path;
      EditText etLocalFilePath = ViewBindings.findChildViewById(rootView, id);
      if (etLocalFilePath == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_file_chooser;
      LinearLayout llFileChooser = ViewBindings.findChildViewById(rootView, id);
      if (llFileChooser == null) {
        break missingId;
      }

      id = R.id.tv_local_file_upload_status;
      TextView tvLocalFileUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalFileUploadStatus == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters; the four Button and two
      // LinearLayout parameters would still compile if swapped.
      return new FragLocalFileBinding((ConstraintLayout) rootView, btnCancelUpload,
          btnChooseLocalFile, btnStartUpload, btnStartUploadLastOpusFile, etLocalFilePath,
          llBtnContainer, llFileChooser, tvLocalFileUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/entry name, which ends the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
