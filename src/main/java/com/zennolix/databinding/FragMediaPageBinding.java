/*
 * Gives typed access to the views of the frag_media_page layout, so callers can reach them without
 * looking up ids again. Both inflate overloads build the view tree from the layout and pass its
 * root to bind. bind looks up the 24 child views by id in a fixed order and hands them, with the
 * root, to the private constructor. The first id that cannot be found stops the lookups and throws
 * a NullPointerException naming that id's resource, so a binding that is returned has every field
 * set. The root must be a ConstraintLayout, and getRoot returns that same object.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Immutable holder: all fields are final and set once by the constructor, which only bind calls.
 * Each public field holds the view found under the matching id, for example btnDelete under
 * R.id.btn_delete.
 */
public final class FragMediaPageBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnDisablePlayback;
    @NonNull
    public final Button btnDownload;
    @NonNull
    public final Button btnEnablePlayback;
    @NonNull
    public final Button btnFormat;
    @NonNull
    public final Button btnGetXmpCustomInfo;
    @NonNull
    public final Button btnRefreshFileList;
    @NonNull
    public final Button btnSelect;
    @NonNull
    public final Button btnSetXmpCustomInfo;
    @NonNull
    public final Button btnTakePhoto;
    @NonNull
    public final FrameLayout containerlyt;
    /**
     * Unlike most fields here, this one and mediaIndex come from camel-case ids (R.id.fetchCount,
     * R.id.mediaIndex), so renaming the layout id changes which R constant bind must use.
     */
    @NonNull
    public final EditText fetchCount;
    @NonNull
    public final ProgressBar fetchProgress;
    @NonNull
    public final FrameLayout groupLayout;
    @NonNull
    public final NestedScrollView mediaButtonList;
    @NonNull
    public final EditText mediaIndex;
    @NonNull
    public final RecyclerView mediaRecycleList;
    @NonNull
    public final Spinner spChooseComponent;
    @NonNull
    public final LinearLayout spChooseComponentLyt;
    @NonNull
    public final Spinner spChooseStorage;
    @NonNull
    public final LinearLayout spChooseStorageLyt;
    @NonNull
    public final TextView tvGetListState;
    @NonNull
    public final TextView tvListCount;
    @NonNull
    public final TextView tvPlayback;

    /**
     * Private, so a binding can only come from bind, directly or through inflate. The argument
     * order must match the order bind passes its local views in; two views of the same type
     * swapped here would compile but land in the wrong fields.
     */
    private FragMediaPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnDisablePlayback, @NonNull Button btnDownload,
            @NonNull Button btnEnablePlayback, @NonNull Button btnFormat,
            @NonNull Button btnGetXmpCustomInfo, @NonNull Button btnRefreshFileList,
            @NonNull Button btnSelect, @NonNull Button btnSetXmpCustomInfo,
            @NonNull Button btnTakePhoto, @NonNull FrameLayout containerlyt,
            @NonNull EditText fetchCount, @NonNull ProgressBar fetchProgress,
            @NonNull FrameLayout groupLayout, @NonNull NestedScrollView mediaButtonList,
            @NonNull EditText mediaIndex, @NonNull RecyclerView mediaRecycleList,
            @NonNull Spinner spChooseComponent, @NonNull LinearLayout spChooseComponentLyt,
            @NonNull Spinner spChooseStorage, @NonNull LinearLayout spChooseStorageLyt,
            @NonNull TextView tvGetListState, @NonNull TextView tvListCount,
            @NonNull TextView tvPlayback) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnDisablePlayback = btnDisablePlayback;
        this.btnDownload = btnDownload;
        this.btnEnablePlayback = btnEnablePlayback;
        this.btnFormat = btnFormat;
        this.btnGetXmpCustomInfo = btnGetXmpCustomInfo;
        this.btnRefreshFileList = btnRefreshFileList;
        this.btnSelect = btnSelect;
        this.btnSetXmpCustomInfo = btnSetXmpCustomInfo;
        this.btnTakePhoto = btnTakePhoto;
        this.containerlyt = containerlyt;
        this.fetchCount = fetchCount;
        this.fetchProgress = fetchProgress;
        this.groupLayout = groupLayout;
        this.mediaButtonList = mediaButtonList;
        this.mediaIndex = mediaIndex;
        this.mediaRecycleList = mediaRecycleList;
        this.spChooseComponent = spChooseComponent;
        this.spChooseComponentLyt = spChooseComponentLyt;
        this.spChooseStorage = spChooseStorage;
        this.spChooseStorageLyt = spChooseStorageLyt;
        this.tvGetListState = tvGetListState;
        this.tvListCount = tvListCount;
        this.tvPlayback = tvPlayback;
    }

    /**
     * Returns the root that bind received. Callers such as a fragment's view creation hand this to
     * the framework as the page's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: there is no parent, so the root gets no layout params from a
     * container. The caller must add getRoot to a parent itself.
     */
    @NonNull
    public static FragMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent gives the root layout params that fit that parent type. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragMediaPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater never attaches the root itself. Attaching is
        // then done explicitly below, and the value returned is always the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.frag_media_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate, for example a
     * view the framework inflated already. The declared local type of each lookup fixes the
     * expected class: findChildViewById is generic, so a view found under an id but of another
     * class fails with ClassCastException at that assignment.
     */
    @NonNull
    public static FragMediaPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup leaves this block with break, which skips the return and drops through
        // to the throw below. id still holds the constant that failed.
        missingId: {
            // id is set before each lookup so that, on failure, it names exactly the view that was
            // missing and not an earlier one.
            id = R.id.btn_delete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_disable_playback;
            Button btnDisablePlayback = ViewBindings.findChildViewById(rootView, id);
            if (btnDisablePlayback == null) {
                break missingId;
            }

            id = R.id.btn_download;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_enable_playback;
            Button btnEnablePlayback = ViewBindings.findChildViewById(rootView, id);
            if (btnEnablePlayback == null) {
                break missingId;
            }

            id = R.id.btn_format;
            Button btnFormat = ViewBindings.findChildViewById(rootView, id);
            if (btnFormat == null) {
                break missingId;
            }

            id = R.id.btn_get_xmp_custom_info;
            Button btnGetXmpCustomInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnGetXmpCustomInfo == null) {
                break missingId;
            }

            id = R.id.btn_refresh_file_list;
            Button btnRefreshFileList = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshFileList == null) {
                break missingId;
            }

            id = R.id.btn_select;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btn_set_xmp_custom_info;
            Button btnSetXmpCustomInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnSetXmpCustomInfo == null) {
                break missingId;
            }

            id = R.id.btn_take_photo;
            Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto == null) {
                break missingId;
            }

            id = R.id.containerlyt;
            FrameLayout containerlyt = ViewBindings.findChildViewById(rootView, id);
            if (containerlyt == null) {
                break missingId;
            }

            id = R.id.fetchCount;
            EditText fetchCount = ViewBindings.findChildViewById(rootView, id);
            if (fetchCount == null) {
                break missingId;
            }

            id = R.id.fetch_progress;
            ProgressBar fetchProgress = ViewBindings.findChildViewById(rootView, id);
            if (fetchProgress == null) {
                break missingId;
            }

            id = R.id.group_layout;
            FrameLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.media_button_list;
            NestedScrollView mediaButtonList = ViewBindings.findChildViewById(rootView, id);
            if (mediaButtonList == null) {
                break missingId;
            }

            id = R.id.mediaIndex;
            EditText mediaIndex = ViewBindings.findChildViewById(rootView, id);
            if (mediaIndex == null) {
                break missingId;
            }

            id = R.id.media_recycle_list;
            RecyclerView mediaRecycleList = ViewBindings.findChildViewById(rootView, id);
            if (mediaRecycleList == null) {
                break missingId;
            }

            id = R.id.sp_choose_component;
            Spinner spChooseComponent = ViewBindings.findChildViewById(rootView, id);
            if (spChooseComponent == null) {
                break missingId;
            }

            id = R.id.sp_choose_component_lyt;
            LinearLayout spChooseComponentLyt = ViewBindings.findChildViewById(rootView, id);
            if (spChooseComponentLyt == null) {
                break missingId;
            }

            id = R.id.sp_choose_storage;
            Spinner spChooseStorage = ViewBindings.findChildViewById(rootView, id);
            if (spChooseStorage == null) {
                break missingId;
            }

            id = R.id.sp_choose_storage_lyt;
            LinearLayout spChooseStorageLyt = ViewBindings.findChildViewById(rootView, id);
            if (spChooseStorageLyt == null) {
                break missingId;
            }

            id = R.id.tv_get_list_state;
            TextView tvGetListState = ViewBindings.findChildViewById(rootView, id);
            if (tvGetListState == null) {
                break missingId;
            }

            id = R.id.tv_list_count;
            TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
            if (tvListCount == null) {
                break missingId;
            }

            id = R.id.tv_playback;
            TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayback == null) {
                break missingId;
            }

            // The root itself is cast, not searched for. A root view that is not a
            // ConstraintLayout throws ClassCastException here, even when all 24 children were
            // found.
            return new FragMediaPageBinding((ConstraintLayout) rootView, btnDelete,
                    btnDisablePlayback, btnDownload, btnEnablePlayback, btnFormat,
                    btnGetXmpCustomInfo, btnRefreshFileList, btnSelect, btnSetXmpCustomInfo,
                    btnTakePhoto, containerlyt, fetchCount, fetchProgress, groupLayout,
                    mediaButtonList, mediaIndex, mediaRecycleList, spChooseComponent,
                    spChooseComponentLyt, spChooseStorage, spChooseStorageLyt, tvGetListState,
                    tvListCount, tvPlayback);
        }
        // Only reached after a break. For example, if btn_delete is found but btn_disable_playback
        // is not, id equals R.id.btn_disable_playback and getResourceName returns a name of the
        // form package:id/btn_disable_playback. Only this first missing id is reported, even when
        // later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed prefix with the resource name appended, so the log
        // shows which layout id has to exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
