/*
 * Wraps the view tree inflated from activity_kaiyun_result, a LinearLayout root holding a surface,
 * seek bar, progress bar, buttons and text views, and hands each view out as a final field so
 * callers skip repeated lookups. Both inflate overloads funnel into bind, and bind is the only
 * place an instance is built. bind looks up every child by id in a fixed order and fails fast on
 * the first absent one. Once built, the binding never changes which views it points to.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class ActivityKaiyunResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cacheProgressbar;

  @NonNull
  public final RelativeLayout controlView;

  @NonNull
  public final Button display;

  @NonNull
  public final Button quanping;

  @NonNull
  public final SeekBar seekbar;

  /**
   * This is not a separate child: bind assigns it the root view itself, so it always equals
   * getRoot() and can never be the subject of a missing-view error.
   */
  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageButton start;

  @NonNull
  public final LinearLayout startLay;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView videoHintLingjiText;

  @NonNull
  public final TextView videoHintText;

  @NonNull
  public final RelativeLayout videoView;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null before it is stored.
   */
  private ActivityKaiyunResultBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cacheProgressbar, @NonNull RelativeLayout controlView,
      @NonNull Button display, @NonNull Button quanping, @NonNull SeekBar seekbar,
      @NonNull LinearLayout shareLayout, @NonNull ImageButton start, @NonNull LinearLayout startLay,
      @NonNull SurfaceView surface, @NonNull TextView videoHintLingjiText,
      @NonNull TextView videoHintText, @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.cacheProgressbar = cacheProgressbar;
    this.controlView = controlView;
    this.display = display;
    this.quanping = quanping;
    this.seekbar = seekbar;
    this.shareLayout = shareLayout;
    this.start = start;
    this.startLay = startLay;
    this.surface = surface;
    this.videoHintLingjiText = videoHintLingjiText;
    this.videoHintText = videoHintText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaiyunResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while forcing attachToRoot to false lets the parent supply
   * layout params without attaching the view, and attachment then happens by hand. With
   * attachToParent true, parent must be non-null, or addView on null throws NullPointerException.
   */
  @NonNull
  public static ActivityKaiyunResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kaiyun_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaiyunResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, starting with cache_progressbar and then control_view, so when
      // several views are absent only the first one in that order is reported.
      id = R.Id.cache_progressbar;
      ProgressBar cacheProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cacheProgressbar == null) {
        break missingId;
      }

      id = R.Id.control_view;
      RelativeLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.Id.display;
      Button display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.Id.quanping;
      Button quanping = ViewBindings.findChildViewById(rootView, id);
      if (quanping == null) {
        break missingId;
      }

      id = R.Id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // No lookup happens here; the root is reused, and the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      LinearLayout shareLayout = (LinearLayout) rootView;

      id = R.Id.start;
      ImageButton start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.Id.start_lay;
      LinearLayout startLay = ViewBindings.findChildViewById(rootView, id);
      if (startLay == null) {
        break missingId;
      }

      id = R.Id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.Id.video_hint_lingji_text;
      TextView videoHintLingjiText = ViewBindings.findChildViewById(rootView, id);
      if (videoHintLingjiText == null) {
        break missingId;
      }

      id = R.Id.video_hint_text;
      TextView videoHintText = ViewBindings.findChildViewById(rootView, id);
      if (videoHintText == null) {
        break missingId;
      }

      id = R.Id.video_view;
      RelativeLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is cast to LinearLayout again for
      // the root field.
      return new ActivityKaiyunResultBinding((LinearLayout) rootView, cacheProgressbar,
          controlView, display, quanping, seekbar, shareLayout, start, startLay, surface,
          videoHintLingjiText, videoHintText, videoView);
    }
    // getResourceName turns the numeric id left by the failing check into its full resource name,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
