/*
 * Gives typed access to the two buttons of the frag_mop_center_page layout under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which looks up both buttons by id
 * and either builds the binding or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragMopCenterPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btOpenMopDownloadPage;
    @NonNull
    public final Button btOpenMopInterfacePage;

    /**
     * Only bind calls this. Both parameters are Buttons, so swapping their order would compile but
     * exchange the two fields.
     */
    private FragMopCenterPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btOpenMopDownloadPage, @NonNull Button btOpenMopInterfacePage) {
        this.rootView = rootView;
        this.btOpenMopDownloadPage = btOpenMopDownloadPage;
        this.btOpenMopInterfacePage = btOpenMopInterfacePage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMopCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMopCenterPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the layout root is what is returned. When
        // attachToParent is true, the root is added to parent below, and parent must be non-null.
        View root = inflater.inflate(R.layout.frag_mop_center_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMopCenterPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing button leaves this block by break, skipping the return, so the throw below
        // sees the failing id.
        missingId: {
            id = R.id.bt_open_mop_download_page;
            Button btOpenMopDownloadPage = ViewBindings.findChildViewById(rootView, id);
            if (btOpenMopDownloadPage == null) {
                break missingId;
            }

            id = R.id.bt_open_mop_interface_page;
            Button btOpenMopInterfacePage = ViewBindings.findChildViewById(rootView, id);
            if (btOpenMopInterfacePage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException for any other
            // root class.
            return new FragMopCenterPageBinding((ConstraintLayout) rootView, btOpenMopDownloadPage,
                    btOpenMopInterfacePage);
        }
        // For example, if only bt_open_mop_interface_page is missing, the message ends in a name
        // of the form package:id/bt_open_mop_interface_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
