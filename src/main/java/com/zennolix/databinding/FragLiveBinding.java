/*
 * Holds final references to 25 views of the frag_live layout: the start and stop buttons, four
 * radio groups with their radio buttons, the bit-rate seek bar, the camera SurfaceView, and the
 * info and error text views. Callers get an instance from inflate, which builds the tree from
 * R.layout.frag_live and passes its root to bind, or by calling bind on a tree that already
 * exists. bind resolves the views one by one in a fixed order. It either returns a binding with
 * every field set or throws, so callers never see a null reference.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennolix.R;

/**
 * Every field is final and set once in the private constructor, so bind and the inflate overloads
 * are the only ways to obtain an instance.
 */
public final class FragLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout llLiveInfoLayout;

  @NonNull
  public final RadioButton rbAgora;

  @NonNull
  public final RadioButton rbBitRateAuto;

  @NonNull
  public final RadioButton rbBitRateManual;

  @NonNull
  public final RadioButton rbCameraFpv;

  @NonNull
  public final RadioButton rbCameraLeft;

  @NonNull
  public final RadioButton rbCameraRight;

  @NonNull
  public final RadioButton rbCameraUp;

  @NonNull
  public final RadioButton rbGb28181;

  @NonNull
  public final RadioButton rbQualityFullHd;

  @NonNull
  public final RadioButton rbQualityHd;

  @NonNull
  public final RadioButton rbQualitySd;

  @NonNull
  public final RadioButton rbRtmp;

  @NonNull
  public final RadioButton rbRtsp;

  /**
   * The radio groups and their buttons are bound as separate fields; this class records no link
   * between a group and its buttons, so that grouping comes only from the layout.
   */
  @NonNull
  public final RadioGroup rgBitRate;

  @NonNull
  public final RadioGroup rgCamera;

  @NonNull
  public final RadioGroup rgProtocol;

  @NonNull
  public final RadioGroup rgQuality;

  @NonNull
  public final SeekBar sbBitRate;

  @NonNull
  public final SurfaceView svCameraStream;

  @NonNull
  public final TextView tvBitRate;

  @NonNull
  public final TextView tvLiveError;

  @NonNull
  public final TextView tvLiveInfo;

  /**
   * Reached only from bind after every lookup succeeded, so each argument is already non-null and
   * is stored without further checks.
   */
  private FragLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull Button btnStop, @NonNull LinearLayout llLiveInfoLayout, @NonNull RadioButton rbAgora,
      @NonNull RadioButton rbBitRateAuto, @NonNull RadioButton rbBitRateManual,
      @NonNull RadioButton rbCameraFpv, @NonNull RadioButton rbCameraLeft,
      @NonNull RadioButton rbCameraRight, @NonNull RadioButton rbCameraUp,
      @NonNull RadioButton rbGb28181, @NonNull RadioButton rbQualityFullHd,
      @NonNull RadioButton rbQualityHd, @NonNull RadioButton rbQualitySd,
      @NonNull RadioButton rbRtmp, @NonNull RadioButton rbRtsp, @NonNull RadioGroup rgBitRate,
      @NonNull RadioGroup rgCamera, @NonNull RadioGroup rgProtocol, @NonNull RadioGroup rgQuality,
      @NonNull SeekBar sbBitRate, @NonNull SurfaceView svCameraStream, @NonNull TextView tvBitRate,
      @NonNull TextView tvLiveError, @NonNull TextView tvLiveInfo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.llLiveInfoLayout = llLiveInfoLayout;
    this.rbAgora = rbAgora;
    this.rbBitRateAuto = rbBitRateAuto;
    this.rbBitRateManual = rbBitRateManual;
    this.rbCameraFpv = rbCameraFpv;
    this.rbCameraLeft = rbCameraLeft;
    this.rbCameraRight = rbCameraRight;
    this.rbCameraUp = rbCameraUp;
    this.rbGb28181 = rbGb28181;
    this.rbQualityFullHd = rbQualityFullHd;
    this.rbQualityHd = rbQualityHd;
    this.rbQualitySd = rbQualitySd;
    this.rbRtmp = rbRtmp;
    this.rbRtsp = rbRtsp;
    this.rgBitRate = rgBitRate;
    this.rgCamera = rgCamera;
    this.rgProtocol = rgProtocol;
    this.rgQuality = rgQuality;
    this.sbBitRate = sbBitRate;
    this.svCameraStream = svCameraStream;
    this.tvBitRate = tvBitRate;
    this.tvLiveError = tvLiveError;
    this.tvLiveInfo = tvLiveInfo;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the tree in which every public
   * field was found.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes get no container to apply to, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate with attach set to false, so it only supplies layout
   * parameters for the root; when attachToParent is true, addView attaches it afterwards, and
   * parent must then be non-null or that call throws a NullPointerException. Because addView runs
   * before bind, a tree with a missing view is already attached when bind throws.
   */
  @NonNull
  public static FragLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because the constructor call casts it; any other type fails
   * with a ClassCastException, but only after all 25 lookups have succeeded.
   */
  @NonNull
  public static FragLiveBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this block on null, so
    // afterwards id names the missing view. Lookups stop at the first gap: if btn_start is found
    // but btn_stop is not, only btn_stop is reported, even when later views are also absent.
    missingId: {
      id = R.id.btn_start;
      // findChildViewById has a generic return type that is cast to the declared widget class on
      // assignment, so a view with this ID but an incompatible class fails with a
      // ClassCastException instead of the missing-view error.
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.ll_live_info_layout;
      LinearLayout llLiveInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLiveInfoLayout == null) {
        break missingId;
      }

      id = R.id.rb_agora;
      RadioButton rbAgora = ViewBindings.findChildViewById(rootView, id);
      if (rbAgora == null) {
        break missingId;
      }

      id = R.id.rb_bit_rate_auto;
      RadioButton rbBitRateAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbBitRateAuto == null) {
        break missingId;
      }

      id = R.id.rb_bit_rate_manual;
      RadioButton rbBitRateManual = ViewBindings.findChildViewById(rootView, id);
      if (rbBitRateManual == null) {
        break missingId;
      }

      id = R.id.rb_camera_fpv;
      RadioButton rbCameraFpv = ViewBindings.findChildViewById(rootView, id);
      if (rbCameraFpv == null) {
        break missingId;
      }

      id = R.id.rb_camera_left;
      RadioButton rbCameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbCameraLeft == null) {
        break missingId;
      }

      id = R.id.rb_camera_right;
      RadioButton rbCameraRight = ViewBindings.findChildViewById(rootView, id);
      if (rbCameraRight == null) {
        break missingId;
      }

      id = R.id.rb_camera_up;
      RadioButton rbCameraUp = ViewBindings.findChildViewById(rootView, id);
      if (rbCameraUp == null) {
        break missingId;
      }

      id = R.id.rb_gb28181;
      RadioButton rbGb28181 = ViewBindings.findChildViewById(rootView, id);
      if (rbGb28181 == null) {
        break missingId;
      }

      id = R.id.rb_quality_full_hd;
      RadioButton rbQualityFullHd = ViewBindings.findChildViewById(rootView, id);
      if (rbQualityFullHd == null) {
        break missingId;
      }

      id = R.id.rb_quality_hd;
      RadioButton rbQualityHd = ViewBindings.findChildViewById(rootView, id);
      if (rbQualityHd == null) {
        break missingId;
      }

      id = R.id.rb_quality_sd;
      RadioButton rbQualitySd = ViewBindings.findChildViewById(rootView, id);
      if (rbQualitySd == null) {
        break missingId;
      }

      id = R.id.rb_rtmp;
      RadioButton rbRtmp = ViewBindings.findChildViewById(rootView, id);
      if (rbRtmp == null) {
        break missingId;
      }

      id = R.id.rb_rtsp;
      RadioButton rbRtsp = ViewBindings.findChildViewById(rootView, id);
      if (rbRtsp == null) {
        break missingId;
      }

      id = R.id.rg_bit_rate;
      RadioGroup rgBitRate = ViewBindings.findChildViewById(rootView, id);
      if (rgBitRate == null) {
        break missingId;
      }

      id = R.id.rg_camera;
      RadioGroup rgCamera = ViewBindings.findChildViewById(rootView, id);
      if (rgCamera == null) {
        break missingId;
      }

      id = R.id.rg_protocol;
      RadioGroup rgProtocol = ViewBindings.findChildViewById(rootView, id);
      if (rgProtocol == null) {
        break missingId;
      }

      id = R.id.rg_quality;
      RadioGroup rgQuality = ViewBindings.findChildViewById(rootView, id);
      if (rgQuality == null) {
        break missingId;
      }

      id = R.id.sb_bit_rate;
      SeekBar sbBitRate = ViewBindings.findChildViewById(rootView, id);
      if (sbBitRate == null) {
        break missingId;
      }

      id = R.id.sv_camera_stream;
      SurfaceView svCameraStream = ViewBindings.findChildViewById(rootView, id);
      if (svCameraStream == null) {
        break missingId;
      }

      id = R.id.tv_bit_rate;
      TextView tvBitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitRate == null) {
        break missingId;
      }

      id = R.id.tv_live_error;
      TextView tvLiveError = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveError == null) {
        break missingId;
      }

      id = R.id.tv_live_info;
      TextView tvLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveInfo == null) {
        break missingId;
      }

      // Runs only when all 25 lookups returned non-null. The arguments must follow the
      // constructor's parameter order, since many parameters share a type and a swapped pair would
      // still compile.
      return new FragLiveBinding((LinearLayout) rootView, btnStart, btnStop, llLiveInfoLayout,
          rbAgora, rbBitRateAuto, rbBitRateManual, rbCameraFpv, rbCameraLeft, rbCameraRight,
          rbCameraUp, rbGb28181, rbQualityFullHd, rbQualityHd, rbQualitySd, rbRtmp, rbRtsp,
          rgBitRate, rgCamera, rgProtocol, rgQuality, sbBitRate, svCameraStream, tvBitRate,
          tvLiveError, tvLiveInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, e.g. a missing btn_stop
    // gives "Missing required view with ID: " followed by a name ending in ":id/btn_stop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
