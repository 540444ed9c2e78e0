/*
 * Gives typed access to the nine child views of the frag_mediafile_details layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind. bind finds each child by id in order and
 * fills the private constructor, or throws a NullPointerException naming the first id it cannot
 * find. A returned binding therefore has all its views present.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * All fields are final and set only by the private constructor, so one binding always refers to
 * the same views as the tree it was built from.
 */
public final class FragMediafileDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button cancelDownload;
    @NonNull
    public final Button downloadFile;
    @NonNull
    public final Button downloadFileJson;
    @NonNull
    public final Button downloadFileSubfile;
    @NonNull
    public final LinearLayout downloadLlDcf;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button previewFile;
    @NonNull
    public final Button pullXmpCustomInfo;
    @NonNull
    public final Button pullXmpFileData;

    /**
     * Only bind calls this. Its parameter order must match the argument order in bind's return, or
     * views of the same type end up in the wrong fields.
     */
    private FragMediafileDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull Button cancelDownload, @NonNull Button downloadFile,
            @NonNull Button downloadFileJson, @NonNull Button downloadFileSubfile,
            @NonNull LinearLayout downloadLlDcf, @NonNull ImageView image,
            @NonNull Button previewFile, @NonNull Button pullXmpCustomInfo,
            @NonNull Button pullXmpFileData) {
        this.rootView = rootView;
        this.cancelDownload = cancelDownload;
        this.downloadFile = downloadFile;
        this.downloadFileJson = downloadFileJson;
        this.downloadFileSubfile = downloadFileSubfile;
        this.downloadLlDcf = downloadLlDcf;
        this.image = image;
        this.previewFile = previewFile;
        this.pullXmpCustomInfo = pullXmpCustomInfo;
        this.pullXmpFileData = pullXmpFileData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMediafileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is left unattached
        // until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMediafileDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, which keeps the root as the returned view.
        // Attaching happens below only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.frag_mediafile_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMediafileDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this labeled block skips the return. Control then reaches the throw with
        // id still set to the lookup that failed.
        missingId: {
            id = R.id.cancel_download;
            Button cancelDownload = ViewBindings.findChildViewById(rootView, id);
            if (cancelDownload == null) {
                break missingId;
            }

            id = R.id.download_file;
            Button downloadFile = ViewBindings.findChildViewById(rootView, id);
            if (downloadFile == null) {
                break missingId;
            }

            id = R.id.download_file_json;
            Button downloadFileJson = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileJson == null) {
                break missingId;
            }

            id = R.id.download_file_subfile;
            Button downloadFileSubfile = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileSubfile == null) {
                break missingId;
            }

            id = R.id.download_ll_dcf;
            LinearLayout downloadLlDcf = ViewBindings.findChildViewById(rootView, id);
            if (downloadLlDcf == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.preview_file;
            Button previewFile = ViewBindings.findChildViewById(rootView, id);
            if (previewFile == null) {
                break missingId;
            }

            id = R.id.pull_xmp_custom_info;
            Button pullXmpCustomInfo = ViewBindings.findChildViewById(rootView, id);
            if (pullXmpCustomInfo == null) {
                break missingId;
            }

            id = R.id.pull_xmp_file_data;
            Button pullXmpFileData = ViewBindings.findChildViewById(rootView, id);
            if (pullXmpFileData == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of any other class throws
            // ClassCastException here, after all nine lookups have succeeded.
            return new FragMediafileDetailsBinding((LinearLayout) rootView, cancelDownload,
                    downloadFile, downloadFileJson, downloadFileSubfile, downloadLlDcf, image,
                    previewFile, pullXmpCustomInfo, pullXmpFileData);
        }
        // For example, if only preview_file is absent, id is R.id.preview_file and the message
        // ends in a name of the form package:id/preview_file. Views that come later in the order
        // are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
