/*
 * Wraps the fragment_camera_stream_detail_single layout in one object whose public final fields
 * hold its required child views, and exposes the root LinearLayout through getRoot. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves twenty-two children by ID,
 * including a ConstraintLayout held as clController, and calls the private constructor only when
 * every lookup has succeeded. A missing child makes bind throw a NullPointerException naming that
 * ID's resource, so no partly filled binding is ever returned.
 */
package com.zennolix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragmentCameraStreamDetailSingleBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view passed to it to LinearLayout, so the layout must
   * use one as its root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseOrOpen;

  @NonNull
  public final Button btnDownloadYuv;

  /**
   * The only field that is a container rather than a control or surface; it is looked up by ID
   * like the rest and must be present for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final RadioButton rbCenterCrop;

  @NonNull
  public final RadioButton rbCenterInside;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbFixXy;

  @NonNull
  public final RadioButton rbInfrared;

  @NonNull
  public final RadioButton rbMsGCamera;

  @NonNull
  public final RadioButton rbMsNirCamera;

  @NonNull
  public final RadioButton rbMsRCamera;

  @NonNull
  public final RadioButton rbMsReCamera;

  @NonNull
  public final RadioButton rbNdviCamera;

  @NonNull
  public final RadioButton rbPcdCamera;

  @NonNull
  public final RadioButton rbRgbCamera;

  @NonNull
  public final RadioButton rbVisionCamera;

  @NonNull
  public final RadioButton rbWide;

  @NonNull
  public final RadioButton rbZoom;

  @NonNull
  public final RadioGroup rgLensType;

  @NonNull
  public final RadioGroup rgScale;

  @NonNull
  public final SurfaceView svCamera;

  @NonNull
  public final TextView tvCameraName;

  /**
   * Only bind calls this, and only with views that passed their null checks, so after construction
   * no field is null and none can be reassigned.
   */
  private FragmentCameraStreamDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseOrOpen, @NonNull Button btnDownloadYuv,
      @NonNull ConstraintLayout clController, @NonNull RadioButton rbCenterCrop,
      @NonNull RadioButton rbCenterInside, @NonNull RadioButton rbDefault,
      @NonNull RadioButton rbFixXy, @NonNull RadioButton rbInfrared, @NonNull RadioButton rbMsGCamera,
      @NonNull RadioButton rbMsNirCamera, @NonNull RadioButton rbMsRCamera,
      @NonNull RadioButton rbMsReCamera, @NonNull RadioButton rbNdviCamera,
      @NonNull RadioButton rbPcdCamera, @NonNull RadioButton rbRgbCamera,
      @NonNull RadioButton rbVisionCamera, @NonNull RadioButton rbWide, @NonNull RadioButton rbZoom,
      @NonNull RadioGroup rgLensType, @NonNull RadioGroup rgScale, @NonNull SurfaceView svCamera,
      @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.btnCloseOrOpen = btnCloseOrOpen;
    this.btnDownloadYuv = btnDownloadYuv;
    this.clController = clController;
    this.rbCenterCrop = rbCenterCrop;
    this.rbCenterInside = rbCenterInside;
    this.rbDefault = rbDefault;
    this.rbFixXy = rbFixXy;
    this.rbInfrared = rbInfrared;
    this.rbMsGCamera = rbMsGCamera;
    this.rbMsNirCamera = rbMsNirCamera;
    this.rbMsRCamera = rbMsRCamera;
    this.rbMsReCamera = rbMsReCamera;
    this.rbNdviCamera = rbNdviCamera;
    this.rbPcdCamera = rbPcdCamera;
    this.rbRgbCamera = rbRgbCamera;
    this.rbVisionCamera = rbVisionCamera;
    this.rbWide = rbWide;
    this.rbZoom = rbZoom;
    this.rgLensType = rgLensType;
    this.rgScale = rgScale;
    this.svCamera = svCamera;
    this.tvCameraName = tvCameraName;
  }

  /**
   * Gives back the same stored root each time; every public field is a view found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no container is available to create
   * LayoutParams for the root here.
   */
  @NonNull
  public static FragmentCameraStreamDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraStreamDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root gets LayoutParams
    // matching that container, and the addView below is the one place the root is attached.
    View root = inflater.inflate(R.layout.fragment_camera_stream_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the root whether or not it was added to parent, so a required ID missing from this
    // layout surfaces here as bind's exception.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraStreamDetailSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error code
    // below, while id keeps the last ID searched, which is the one that was missing.
    missingId: {
      // Order matters for the message only: the first absent ID in this sequence is reported and
      // later ones are never checked, so with cl_controller and tv_camera_name both missing the
      // error names cl_controller.
      id = R.id.btn_close_or_open;
      // findChildViewById searches beneath rootView and returns null when no view has the ID; its
      // result is cast to the variable's type, so a view of the wrong class under this ID raises
      // ClassCastException instead of the missing-view error.
      Button btnCloseOrOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrOpen == null) {
        break missingId;
      }

      id = R.id.btn_download_yuv;
      Button btnDownloadYuv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadYuv == null) {
        break missingId;
      }

      id = R.id.cl_controller;
      // Same contract as the other lookups; this one sits between the two buttons and the radio
      // buttons, so it is checked third.
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.rb_center_crop;
      RadioButton rbCenterCrop = ViewBindings.findChildViewById(rootView, id);
      if (rbCenterCrop == null) {
        break missingId;
      }

      id = R.id.rb_center_inside;
      RadioButton rbCenterInside = ViewBindings.findChildViewById(rootView, id);
      if (rbCenterInside == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_fix_xy;
      RadioButton rbFixXy = ViewBindings.findChildViewById(rootView, id);
      if (rbFixXy == null) {
        break missingId;
      }

      id = R.id.rb_infrared;
      RadioButton rbInfrared = ViewBindings.findChildViewById(rootView, id);
      if (rbInfrared == null) {
        break missingId;
      }

      id = R.id.rb_ms_g_camera;
      RadioButton rbMsGCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbMsGCamera == null) {
        break missingId;
      }

      id = R.id.rb_ms_nir_camera;
      RadioButton rbMsNirCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbMsNirCamera == null) {
        break missingId;
      }

      id = R.id.rb_ms_r_camera;
      RadioButton rbMsRCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbMsRCamera == null) {
        break missingId;
      }

      id = R.id.rb_ms_re_camera;
      RadioButton rbMsReCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbMsReCamera == null) {
        break missingId;
      }

      id = R.id.rb_ndvi_camera;
      RadioButton rbNdviCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbNdviCamera == null) {
        break missingId;
      }

      id = R.id.rb_pcd_camera;
      RadioButton rbPcdCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbPcdCamera == null) {
        break missingId;
      }

      id = R.id.rb_rgb_camera;
      RadioButton rbRgbCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbRgbCamera == null) {
        break missingId;
      }

      id = R.id.rb_vision_camera;
      RadioButton rbVisionCamera = ViewBindings.findChildViewById(rootView, id);
      if (rbVisionCamera == null) {
        break missingId;
      }

      id = R.id.rb_wide;
      RadioButton rbWide = ViewBindings.findChildViewById(rootView, id);
      if (rbWide == null) {
        break missingId;
      }

      id = R.id.rb_zoom;
      RadioButton rbZoom = ViewBindings.findChildViewById(rootView, id);
      if (rbZoom == null) {
        break missingId;
      }

      id = R.id.rg_lens_type;
      RadioGroup rgLensType = ViewBindings.findChildViewById(rootView, id);
      if (rgLensType == null) {
        break missingId;
      }

      id = R.id.rg_scale;
      RadioGroup rgScale = ViewBindings.findChildViewById(rootView, id);
      if (rgScale == null) {
        break missingId;
      }

      id = R.id.sv_camera;
      SurfaceView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the argument order must match the
      // constructor's, where clController follows btnDownloadYuv, and the root is cast to
      // LinearLayout only at this point.
      return new FragmentCameraStreamDetailSingleBinding((LinearLayout) rootView, btnCloseOrOpen,
          btnDownloadYuv, clController, rbCenterCrop, rbCenterInside, rbDefault, rbFixXy, rbInfrared,
          rbMsGCamera, rbMsNirCamera, rbMsRCamera, rbMsReCamera, rbNdviCamera, rbPcdCamera,
          rbRgbCamera, rbVisionCamera, rbWide, rbZoom, rgLensType, rgScale, svCamera, tvCameraName);
    }
    // getResourceName maps the integer ID to its package:type/entry name, so the thrown message
    // shows the view's XML ID and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
