/*
 * Gives typed access to the 19 child views of the frag_megaphone_page layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and hands its root to bind. bind finds
 * each child in a fixed order and passes them to the private constructor, or throws a
 * NullPointerException that names the first id it could not find. Because of that all-or-nothing
 * check, the public fields of a returned binding can be used without null checks.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Immutable: every view field is final and assigned once in the constructor. A new inflate or bind
 * call is needed to get views for another tree.
 */
public final class FragMegaphonePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton btnPlayControl;
    @NonNull
    public final ImageButton btnPlayMode;
    /**
     * Held as a TextView, the type bind looks it up with, so only TextView methods are available
     * without a cast.
     */
    @NonNull
    public final TextView etUploadStatus;
    @NonNull
    public final Button fileListFrgBtn;
    /**
     * Only the container view is bound here. Putting fragments into it is left to the code that
     * uses this binding.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final LinearLayout llBtns;
    @NonNull
    public final LinearLayout llControler;
    @NonNull
    public final LinearLayout llMegaphoneTitle;
    @NonNull
    public final Button recordFrgBtn;
    @NonNull
    public final SeekBar sbVolumeControl;
    @NonNull
    public final Spinner spMegaphoneSwitch;
    @NonNull
    public final Button ttsFrgBtn;
    @NonNull
    public final TextView tvCurMegaphoneIndex;
    @NonNull
    public final TextView tvCurVolumeValue;
    @NonNull
    public final TextView tvMegaphoneConnectStatus;
    @NonNull
    public final TextView tvMegaphoneState;
    @NonNull
    public final TextView tvMegaphoneTitle;
    @NonNull
    public final TextView tvRealTimeUploadStatus;
    /**
     * Typed as plain View, so a view of any class under R.id.v_line satisfies bind. Callers get
     * only View methods.
     */
    @NonNull
    public final View vLine;

    /**
     * Reached only through bind. The parameter order must stay in step with bind's argument list:
     * several parameters share a type (TextView appears seven times), so a swap would compile and
     * quietly mix up the fields.
     */
    private FragMegaphonePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnPlayControl, @NonNull ImageButton btnPlayMode,
            @NonNull TextView etUploadStatus, @NonNull Button fileListFrgBtn,
            @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout llBtns,
            @NonNull LinearLayout llControler, @NonNull LinearLayout llMegaphoneTitle,
            @NonNull Button recordFrgBtn, @NonNull SeekBar sbVolumeControl,
            @NonNull Spinner spMegaphoneSwitch, @NonNull Button ttsFrgBtn,
            @NonNull TextView tvCurMegaphoneIndex, @NonNull TextView tvCurVolumeValue,
            @NonNull TextView tvMegaphoneConnectStatus, @NonNull TextView tvMegaphoneState,
            @NonNull TextView tvMegaphoneTitle, @NonNull TextView tvRealTimeUploadStatus,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.btnPlayControl = btnPlayControl;
        this.btnPlayMode = btnPlayMode;
        this.etUploadStatus = etUploadStatus;
        this.fileListFrgBtn = fileListFrgBtn;
        this.fragmentContainer = fragmentContainer;
        this.llBtns = llBtns;
        this.llControler = llControler;
        this.llMegaphoneTitle = llMegaphoneTitle;
        this.recordFrgBtn = recordFrgBtn;
        this.sbVolumeControl = sbVolumeControl;
        this.spMegaphoneSwitch = spMegaphoneSwitch;
        this.ttsFrgBtn = ttsFrgBtn;
        this.tvCurMegaphoneIndex = tvCurMegaphoneIndex;
        this.tvCurVolumeValue = tvCurVolumeValue;
        this.tvMegaphoneConnectStatus = tvMegaphoneConnectStatus;
        this.tvMegaphoneState = tvMegaphoneState;
        this.tvMegaphoneTitle = tvMegaphoneTitle;
        this.tvRealTimeUploadStatus = tvRealTimeUploadStatus;
        this.vLine = vLine;
    }

    /**
     * Returns the ConstraintLayout that bind was given, which the caller attaches or returns as
     * the page's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMegaphonePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no container layout params. The caller decides where
        // getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMegaphonePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the layout root itself, never the parent.
        // A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.frag_megaphone_page, parent, false);
        // With attachToParent true, parent is dereferenced here and must not be null. The root is
        // added before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMegaphonePageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw,
        // with id still holding the missing view's constant.
        missingId: {
            // Each step sets id before its lookup, so the error path reports the view that
            // actually failed.
            id = R.id.btn_play_control;
            ImageButton btnPlayControl = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayControl == null) {
                break missingId;
            }

            id = R.id.btn_play_mode;
            ImageButton btnPlayMode = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayMode == null) {
                break missingId;
            }

            id = R.id.et_upload_status;
            TextView etUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (etUploadStatus == null) {
                break missingId;
            }

            id = R.id.file_list_frg_btn;
            Button fileListFrgBtn = ViewBindings.findChildViewById(rootView, id);
            if (fileListFrgBtn == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ll_btns;
            LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
            if (llBtns == null) {
                break missingId;
            }

            id = R.id.ll_controler;
            LinearLayout llControler = ViewBindings.findChildViewById(rootView, id);
            if (llControler == null) {
                break missingId;
            }

            id = R.id.ll_megaphone_title;
            LinearLayout llMegaphoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (llMegaphoneTitle == null) {
                break missingId;
            }

            id = R.id.record_frg_btn;
            Button recordFrgBtn = ViewBindings.findChildViewById(rootView, id);
            if (recordFrgBtn == null) {
                break missingId;
            }

            id = R.id.sb_volume_control;
            SeekBar sbVolumeControl = ViewBindings.findChildViewById(rootView, id);
            if (sbVolumeControl == null) {
                break missingId;
            }

            id = R.id.sp_megaphone_switch;
            Spinner spMegaphoneSwitch = ViewBindings.findChildViewById(rootView, id);
            if (spMegaphoneSwitch == null) {
                break missingId;
            }

            id = R.id.tts_frg_btn;
            Button ttsFrgBtn = ViewBindings.findChildViewById(rootView, id);
            if (ttsFrgBtn == null) {
                break missingId;
            }

            id = R.id.tv_cur_megaphone_index;
            TextView tvCurMegaphoneIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvCurMegaphoneIndex == null) {
                break missingId;
            }

            id = R.id.tv_cur_volume_value;
            TextView tvCurVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCurVolumeValue == null) {
                break missingId;
            }

            id = R.id.tv_megaphone_connect_status;
            TextView tvMegaphoneConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMegaphoneConnectStatus == null) {
                break missingId;
            }

            id = R.id.tv_megaphone_state;
            TextView tvMegaphoneState = ViewBindings.findChildViewById(rootView, id);
            if (tvMegaphoneState == null) {
                break missingId;
            }

            id = R.id.tv_megaphone_title;
            TextView tvMegaphoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMegaphoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_real_time_upload_status;
            TextView tvRealTimeUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRealTimeUploadStatus == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast applies to the root, which is not searched for. A root of another class
            // throws ClassCastException even when all 19 children exist.
            return new FragMegaphonePageBinding((ConstraintLayout) rootView, btnPlayControl,
                    btnPlayMode, etUploadStatus, fileListFrgBtn, fragmentContainer, llBtns,
                    llControler, llMegaphoneTitle, recordFrgBtn, sbVolumeControl, spMegaphoneSwitch,
                    ttsFrgBtn, tvCurMegaphoneIndex, tvCurVolumeValue, tvMegaphoneConnectStatus,
                    tvMegaphoneState, tvMegaphoneTitle, tvRealTimeUploadStatus, vLine);
        }
        // For example, if sb_volume_control is missing but everything before it is found, id is
        // R.id.sb_volume_control and the name has the form package:id/sb_volume_control. No later
        // ids are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
