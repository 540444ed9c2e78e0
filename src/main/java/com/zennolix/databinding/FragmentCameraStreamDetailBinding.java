/*
 * Wraps the fragment_camera_stream_detail layout in one object whose public final fields hold its
 * required child views, and exposes the root LinearLayout through getRoot. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up twenty-one children by ID and calls the
 * private constructor only once every lookup has succeeded, so a built instance never holds a null
 * field. If any child is absent, bind throws a NullPointerException that names that ID's resource
 * instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

public final class FragmentCameraStreamDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseOrOpen;

  @NonNull
  public final Button btnDownloadYuv;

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

  private FragmentCameraStreamDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseOrOpen, @NonNull Button btnDownloadYuv,
      @NonNull RadioButton rbCenterCrop, @NonNull RadioButton rbCenterInside,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbFixXy,
      @NonNull RadioButton rbInfrared, @NonNull RadioButton rbMsGCamera,
      @NonNull RadioButton rbMsNirCamera, @NonNull RadioButton rbMsRCamera,
      @NonNull RadioButton rbMsReCamera, @NonNull RadioButton rbNdviCamera,
      @NonNull RadioButton rbPcdCamera, @NonNull RadioButton rbRgbCamera,
      @NonNull RadioButton rbVisionCamera, @NonNull RadioButton rbWide, @NonNull RadioButton rbZoom,
      @NonNull RadioGroup rgLensType, @NonNull RadioGroup rgScale, @NonNull SurfaceView svCamera,
      @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.btnCloseOrOpen = btnCloseOrOpen;
    this.btnDownloadYuv = btnDownloadYuv;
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
   * Returns the same root on every call; this is the view a caller puts on screen, and every
   * public field is a view found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container is available to build
   * LayoutParams for the root here.
   */
  @NonNull
  public static FragmentCameraStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams of a matching
    // type, and any attaching happens in the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_camera_stream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking a required ID
    // fails here with bind's exception.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraStreamDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // code below, with id still holding the ID that was searched last.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if rb_infrared and rb_zoom
      // were both absent, only rb_infrared would be reported, because the break happens before
      // rb_zoom is searched.
      id = R.id.btn_close_or_open;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; the result is cast to the declared variable type, so a view of another class carrying
      // this ID fails with ClassCastException rather than null.
      Button btnCloseOrOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOrOpen == null) {
        break missingId;
      }

      id = R.id.btn_download_yuv;
      Button btnDownloadYuv = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadYuv == null) {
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

      // Reached only after all twenty-one lookups succeed; the root is cast to LinearLayout only
      // here, so a root of another type fails at this point, after the children were found.
      return new FragmentCameraStreamDetailBinding((LinearLayout) rootView, btnCloseOrOpen,
          btnDownloadYuv, rbCenterCrop, rbCenterInside, rbDefault, rbFixXy, rbInfrared, rbMsGCamera,
          rbMsNirCamera, rbMsRCamera, rbMsReCamera, rbNdviCamera, rbPcdCamera, rbRgbCamera,
          rbVisionCamera, rbWide, rbZoom, rgLensType, rgScale, svCamera, tvCameraName);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message shows the
    // view's XML ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
